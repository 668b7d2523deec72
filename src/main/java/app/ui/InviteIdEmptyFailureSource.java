/*
 * Stateless shared source that, when invoked, reports failure with an "invite id is empty" error
 * and never succeeds.
 */
package app.ui;

public final class InviteIdEmptyFailureSource<T> implements ResultCallback {
    public static final InviteIdEmptyFailureSource INSTANCE = new InviteIdEmptyFailureSource<>();

    @Override
    public final void onResult(CallbackResult callbackResult) {
        callbackResult.onError(new Throwable("invite id is empty"));
    }
}
