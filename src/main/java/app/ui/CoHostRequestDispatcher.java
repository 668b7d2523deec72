/*
 * Invite result callback that forwards each request and its callback to the multi-host service,
 * always routing through SecondaryRoute.INSTANCE.
 */
package app.ui;

public final class CoHostRequestDispatcher implements InviteResultCallback {

    @Override
    public final void onResult(InviteRequest inviteRequest, CoHostInviteCallback callback) {
        LiveInteractServices.getMultiHostService().dispatchRequest(inviteRequest, callback, SecondaryRoute.INSTANCE);
    }
}
