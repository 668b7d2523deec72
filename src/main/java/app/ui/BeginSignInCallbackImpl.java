/*
 * Begin-sign-in callback binder holding the task source that its stub completes when the reply
 * arrives.
 */
package app.ui;

public final class BeginSignInCallbackImpl extends BeginSignInCallbackStub {

    public final TaskCompletionSource taskCompletionSource;

    public BeginSignInCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}
