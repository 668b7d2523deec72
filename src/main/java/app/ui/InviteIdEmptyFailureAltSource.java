/*
 * Stateless shared source that, when invoked, reports failure with an "invite id is empty" error
 * and never succeeds.
 */
package app.ui;

public final class InviteIdEmptyFailureAltSource<T> implements ResultCallback {
    public static final InviteIdEmptyFailureAltSource INSTANCE = new InviteIdEmptyFailureAltSource<>();

    @Override
    public final void onResult(CallbackResult callbackResult) {
        callbackResult.onError(new Throwable("invite id is empty"));
    }
}
