/*
 * Forwards live text changes to a PlainTextHandler's notifyTextChanged only while it is shown, and
 * ignores confirmations.
 */
package app.ui;

public final class PlainTextChangeAdapter implements EffectTextListener {
    public final PlainTextHandler handler;

    public PlainTextChangeAdapter(PlainTextHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onTextConfirmed(String text) {
    }

    @Override
    public final void onTextChanged(String text) {
        TextInputHandler2 textInputHandler = this.handler;
        // Changes that arrive while the handler is hidden are dropped.
        if (textInputHandler.isShown) {
            textInputHandler.notifyTextChanged(text);
        }
    }


}
