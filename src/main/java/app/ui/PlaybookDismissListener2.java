/*
 * Clears NoticeboardHistoryDialog's static reference when its dialog is dismissed, so it no longer
 * holds that dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class PlaybookDismissListener2 implements DialogInterface.OnDismissListener {
    public static final PlaybookDismissListener2 INSTANCE = new PlaybookDismissListener2();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NoticeboardHistoryDialog.currentDialog = null;
    }
}
