/*
 * Presents a TuxSheet held in a shared Kotlin ObjectRef as a DialogHandle. The reference is read
 * again on every call, so the controller sees whichever sheet is stored there at that moment.
 */
package app.ui;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import kotlin.jvm.internal.Ref;

public final class SheetDialogController implements DialogHandle {

    public final Ref.ObjectRef<TuxSheet> sheetRef;

    @Override
    public final Dialog getDialog() {
        // While element is null, getDialog returns null and dismiss does nothing.
        DialogFragment dialogFragment = this.sheetRef.element;
        if (dialogFragment != null) {
            return dialogFragment.getDialog();
        }
        return null;
    }

    @Override
    public final void dismiss() {
        DialogFragment dialogFragment = this.sheetRef.element;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    public SheetDialogController(Ref.ObjectRef<TuxSheet> sheetRef) {
        this.sheetRef = sheetRef;
    }
}
