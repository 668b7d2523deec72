/*
 * Sends each live text change to the AR handler's submitCallback while that handler is shown, and
 * ignores confirmations.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArTextChangeAdapter implements EffectTextListener {
    public final ArTextHandler handler;

    public ArTextChangeAdapter(ArTextHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onTextChanged(String text) {
        ArTextHandler handler = this.handler;
        if (handler.isShown) {
            Function2<String, String, Unit> callback = handler.submitCallback;
            // The first argument is always null and the changed text goes second.
            callback.invoke(null, text);
        }
    }

    @Override
    public final void onTextConfirmed(String text) {
    }


}
