/*
 * LinkSession that also exposes its peer session and receives group join requests, join responses
 * and route updates. Each of these calls comes paired with a RouteTarget such as PrimaryRoute or
 * SecondaryRoute.
 */
package app.ui;

public interface LinkSessionCallback extends LinkSession {
    LinkSession getPeer();

    void onJoinRequest(InviteGroupData params, RouteTarget route,
                       InviteCallbackSource state);

    void onJoinResponse(ReplyInviteGroupData params, RouteTarget route,
                        ReplyCallbackSource state);

    void onRouteUpdate(RouteTarget route, RouteUpdateState state,
                       CancelInviteGroupData data);
}
