/*
 * Clears NoticeBoardFaqDialog's static reference when its dialog is dismissed, so it no longer
 * holds that dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class PreviewDismissListener2 implements DialogInterface.OnDismissListener {
    public static final PreviewDismissListener2 INSTANCE = new PreviewDismissListener2();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NoticeBoardFaqDialog.currentDialog = null;
    }
}
