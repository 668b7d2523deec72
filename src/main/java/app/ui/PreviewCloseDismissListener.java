/*
 * Singleton dismiss listener that clears HighlightGenerateManager.previewShowing, so the next
 * showHighlightPreview call can open a sheet.
 */
package app.ui;

import android.content.DialogInterface;

public final class PreviewCloseDismissListener implements DialogInterface.OnDismissListener {
    public static final PreviewCloseDismissListener instance = new PreviewCloseDismissListener();
    @Override
    public final void onDismiss(DialogInterface dialog) {
        HighlightGenerateManager.previewShowing = false;
    }
}
