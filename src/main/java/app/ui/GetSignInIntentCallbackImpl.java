/*
 * Sign-in-intent callback binder holding the task source that its stub completes with the
 * PendingIntent.
 */
package app.ui;

public final class GetSignInIntentCallbackImpl extends GetSignInIntentCallbackStub {

    public final TaskCompletionSource taskCompletionSource;

    public GetSignInIntentCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}
