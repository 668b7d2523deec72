package app.ui;

import android.content.DialogInterface;

public final class DismissListener17 implements DialogInterface.OnDismissListener {
    public static final DismissListener17 INSTANCE = new DismissListener17();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clears the static dialog reference when the picker dialog is dismissed.
        NoticeBoardPicturePickerDialog.instance = null;
    }
}
