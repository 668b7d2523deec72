/*
 * Bottom sheet callback that ties a dialog to its sheet, so that the sheet collapsing or hiding
 * cancels the dialog. Slide offsets are ignored, and the behavior is kept only to reset the sheet
 * after it hides.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DialogBottomSheetCallback extends PoiSheetBottomCallbackBase {
    public final BottomSheetBehavior<View> behavior;
    public final Dialog dialog;

    public DialogBottomSheetCallback(Dialog dialog, BottomSheetBehavior<View> bottomSheetBehavior) {
        this.dialog = dialog;
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onSlide(View view, float f) {
    }

    /**
     * STATE_COLLAPSED cancels the dialog. STATE_HIDDEN cancels it and sets the sheet back to
     * STATE_COLLAPSED. Every other state is ignored.
     */
    @Override
    public void onStateChanged(int i, View view) {
        if (i != BottomSheetBehavior.STATE_COLLAPSED) {
            if (i != BottomSheetBehavior.STATE_HIDDEN) {
                return;
            }
            this.dialog.cancel();
            // The sheet is put back to collapsed after hiding, so the behavior is not left in the
            // hidden state.
            this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        this.dialog.cancel();
    }
}
