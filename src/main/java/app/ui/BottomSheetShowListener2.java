/*
 * When the dialog is shown, looks up the bottom-sheet behavior of the given sheet view, stores it
 * in the dialog's sheetBehavior field and makes the sheet non-hideable.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {
    public final InputBottomSheetDialog dialog;
    public final View sheetView;

    public BottomSheetShowListener2(InputBottomSheetDialog dialog, View sheetView) {
        this.dialog = dialog;
        this.sheetView = sheetView;
    }

    @Override
    public void onShow(DialogInterface ignored) {
        // The field is written even when sheetView is null, which clears any earlier behavior;
        // setHideable(false) stops the sheet from being swiped down into the hidden state.
        dialog.sheetBehavior = sheetView != null ? BottomSheetBehavior.from(sheetView) : null;
        BottomSheetBehavior<View> behavior = dialog.sheetBehavior;
        if (behavior != null) {
            behavior.setHideable(false);
        }
    }
}
