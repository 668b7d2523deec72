/*
 * Handles effect text slots, keeping the last confirmed text and replaying it on resume.
 */
package app.ui;

import Y.AObjectS14S1101000_32;

import android.text.TextUtils;

public final class EffectTextHandler extends TextInputHandler2 {
    public EffectTextHandler(HostActivity activity, TextInputCallback2 inputCallback) {
        super(activity, inputCallback);
    }

    @Override
    public final void bindWidget(TextInputWidget widget) {
        // The listener is attached before the superclass binding runs.
        widget.setEffectTextChangeListener(new EffectTextChangeAdapter(this));
        super.bindWidget(widget);
    }

    @Override
    public final void applyText(int type, String text) {
        TextInputCallback2 callback = this.inputCallback;
        // Both type and text go into the task that runs through runOnHandler.
        callback.runOnHandler(new AObjectS14S1101000_32(this, type, text, 1));
    }

    @Override
    public final void onResume() {
        // Replay needs a non-empty lastText, a callback and a current result. For example, with
        // lastText "hi" and a result set, onTextUpdated gets the result's start and key, "hi" and
        // the result's own text, and then input is marked done.
        if (!TextUtils.isEmpty(this.lastText)) {
            TextInputCallback2 callback = this.inputCallback;
            if (callback != null) {
                TextResult3 result = this.currentResult;
                if (result == null) {
                    return;
                }
                String text = this.lastText;
                callback.onTextUpdated(result.start, result.key, text, result.text);
                this.inputCallback.onTextInputDone();
            }
        }
    }


}
