/*
 * Adapts a PinCallback to the widget's TextChangeCallback. It forwards input start and matched
 * text and ignores plain changes.
 */
package app.ui;

public final class PinListenerAdapter implements TextChangeCallback {
    public final PinCallback callback;

    public PinListenerAdapter(PinCallback callback) {
        this.callback = callback;
    }

    public void onInputStarted() {
        this.callback.onInputStarted();
    }

    public void onInputChanged() {
    }

    public void onInputMatched(CharSequence text) {
        PinCallback callback = this.callback;
        String value;
        // Null text is passed on as an empty string.
        if (text == null || (value = text.toString()) == null) {
            value = "";
        }

        callback.onInput(value);
    }
}
