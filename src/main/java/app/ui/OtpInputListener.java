/*
 * Turns text events from the OTP input into OtpCallback calls and reads the callback from the
 * owning view on each event. onInputStarted and onCountChanged share the completeNotified flag, so
 * together they send onComplete at most once until the input is emptied. lastLength keeps the
 * previous length between count changes.
 */
package app.ui;

public final class OtpInputListener implements TextChangeListener4 {
    public int lastLength;
    public volatile boolean completeNotified;
    public final OtpInputView inputView;

    public OtpInputListener(OtpInputView inputView) {
        this.inputView = inputView;
    }

    public void onInputStarted() {
        if (!this.completeNotified) {
            OtpCallback callback = this.inputView.callback;
            if (callback != null) {
                callback.onComplete();
            }

            this.completeNotified = true;
        }

    }

    // Notifies once when the first character follows an empty input; clearing the input re-arms it.
    public void onCountChanged(int count, CharSequence text) {
        // Only a change from length 0 to exactly 1 fires. Typing "4" into an empty field notifies,
        // but pasting "12" does not, because its length is 2.
        if (this.lastLength == 0 && text != null && text.length() == 1 && !this.completeNotified) {
            OtpCallback callback = this.inputView.callback;
            if (callback != null) {
                callback.onComplete();
            }

            this.completeNotified = true;
        } else if (text != null && text.length() == 0) {
            this.completeNotified = false;
        }

        this.lastLength = text == null ? 0 : text.length();
    }

    /**
     * Forwards the matched text, turning null into an empty string.
     */
    public void onInputMatched(CharSequence text) {
        OtpCallback callback = this.inputView.callback;
        if (callback != null) {
            String value;
            if (text == null || (value = text.toString()) == null) {
                value = "";
            }

            callback.onInput(value);
        }

    }
}
