/*
 * Singleton dismiss listener that clears HighlightGenerateManager.previewShowing, so the next
 * showHighlightPreview call can open a sheet.
 */
package app.ui;

import android.content.DialogInterface;

public final class PreviewHideDismissListener implements DialogInterface.OnDismissListener {
    public static final PreviewHideDismissListener instance = new PreviewHideDismissListener();
    @Override
    public final void onDismiss(DialogInterface dialog) {
        HighlightGenerateManager.previewShowing = false;
    }
}
