/*
 * Each cancel of a dialog this listener is attached to logs a "dismiss" action for the upload
 * page's photo tips prompt.
 */
package app.ui;

import android.content.DialogInterface;

public final class AimeUploadCancelListener implements DialogInterface.OnCancelListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final AimeUploadCancelListener INSTANCE = new AimeUploadCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        AimeBottomPromptLogger.logPrompt("aime_upload_page", "photo_tips", "dismiss");
    }
}
