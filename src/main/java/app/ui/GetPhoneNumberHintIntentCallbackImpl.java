/*
 * Phone-number-hint callback binder holding the task source that its stub completes with the
 * returned PendingIntent.
 */
package app.ui;

public final class GetPhoneNumberHintIntentCallbackImpl extends GetPhoneNumberHintIntentCallbackStub {

    public final TaskCompletionSource taskCompletionSource;

    public GetPhoneNumberHintIntentCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}
