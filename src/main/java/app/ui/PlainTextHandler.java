/*
 * Handles plain text slots. It binds widgets without the superclass binding and runs applyText
 * work through the input callback's handler.
 */
package app.ui;

import Y.AObjectS14S1101000_32;

public final class PlainTextHandler extends TextInputHandler2 {
    public PlainTextHandler(HostActivity activity, TextInputCallback2 inputCallback) {
        super(activity, inputCallback);
    }

    @Override
    public final void bindWidget(TextInputWidget widget) {
        // view is set here because super.bindWidget is not called.
        this.view = widget;
        widget.setEffectTextChangeListener(new PlainTextChangeAdapter(this));
    }

    @Override
    public final void applyText(int type, String text) {
        TextInputCallback2 callback = this.inputCallback;
        callback.runOnHandler(new AObjectS14S1101000_32(this, type, text, 0));
    }


}
