/*
 * Relays widget events to an EffectTextHandler. Live changes go to notifyTextChanged while the
 * handler is shown, and a confirmation records the text and reports it.
 */
package app.ui;

public final class EffectTextChangeAdapter implements EffectTextListener {
    public final EffectTextHandler handler;

    public EffectTextChangeAdapter(EffectTextHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onTextConfirmed(String text) {
        EffectTextHandler handler = this.handler;
        // Storing lastText lets onResume replay it. currentResult must be set here, because its
        // start, key and old text are passed to onTextUpdated.
        handler.lastText = text;
        handler.inputCallback.onTextInputDone();
        TextInputCallback2 callback = this.handler.inputCallback;
        TextResult3 result = this.handler.currentResult;
        callback.onTextUpdated(result.start, result.key, text, result.text);
    }

    @Override
    public final void onTextChanged(String text) {
        EffectTextHandler handler = this.handler;
        if (handler.isShown) {
            handler.notifyTextChanged(text);
        }
    }


}
