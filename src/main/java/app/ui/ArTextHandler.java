/*
 * Handles AR text effects by sending live edits out through submitCallback. bindWidget stores the
 * widget itself and does not call the superclass. It attaches an ArTextChangeAdapter, which calls
 * submitCallback while the handler is shown. applyText hands its work to the activity's UI thread.
 */
package app.ui;

import Y.ARunnableS42S0101000_32;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArTextHandler extends TextInputHandler2 {
    public final StickerUploadCallback2 uploadCallback;
    public final Function2<String, String, Unit> submitCallback;

    public ArTextHandler(HostActivity activity, TextInputCallback2 inputCallback, Function2 submitCallback) {
        super(activity, inputCallback);
        this.submitCallback = submitCallback;
        this.uploadCallback = null;
    }

    @Override
    public final void bindWidget(TextInputWidget widget) {
        // view is set here because super.bindWidget is not called.
        this.view = widget;
        widget.setEffectTextChangeListener(new ArTextChangeAdapter(this));
    }

    @Override
    public final void applyText(int type, String text) {
        // Only the type and this handler go into the runnable; text is not passed on.
        this.activity.runOnUiThread(new ARunnableS42S0101000_32(type, this, 1));
    }

    @Override
    public final void onFocusLost() {
        StickerUploadCallback2 uploadCallback = this.uploadCallback;
        if (uploadCallback == null) {
            return;
        }
        TextResult3 result = this.currentResult;
        uploadCallback.onTextEditFinished();
    }


}
