/*
 * One shared instance serves callers that must pass an InviteResultCallback but need no result
 * handling.
 */
package app.ui;

/**
 * Callback that ignores every result.
 */
public final class NoOpInviteResultCallback implements InviteResultCallback {
    public static final NoOpInviteResultCallback INSTANCE = new NoOpInviteResultCallback();

    @Override
    public final void onResult(InviteRequest request, CoHostInviteCallback2 callback) {
    }
}
