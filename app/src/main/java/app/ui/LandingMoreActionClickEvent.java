/*
 * Defines the "more_action_click" event under category "landing_ad", built once during class
 * initialization and exposed as EVENT.
 */
package app.ui;

public final class LandingMoreActionClickEvent extends EventBase2 {

    public static final EventDefinition2 EVENT;

    static {
        EventBase2 mobClickEvent = new LandingMoreActionClickEvent();
        // A single-element array wraps the group made from the eight LandingMoreActionParams
        // fields, including the position and action type.
        EventParam5[] params = new EventParam5[1];
        params[0] = mobClickEvent.buildParam(new EventParam5[]{
                LandingMoreActionParams.morePosition,
                LandingMoreActionParams.actionType,
                LandingMoreActionParams.lpRefer,
                LandingMoreActionParams.nextUrl,
                LandingMoreActionParams.firstPage,
                LandingMoreActionParams.webUrl,
                LandingMoreActionParams.landingPageStyle,
                LandingMoreActionParams.currentUrl
        });
        EVENT = EventBase2.build("landing_ad", "more_action_click", null, params);
    }

}
