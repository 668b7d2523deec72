/*
 * Singleton dismiss listener that clears HighlightGenerateManager.previewShowing, so the next
 * showHighlightPreview call can open a sheet.
 */
package app.ui;

import android.content.DialogInterface;

public final class PreviewDismissListener3 implements DialogInterface.OnDismissListener {
    public static final PreviewDismissListener3 instance = new PreviewDismissListener3();
    @Override
    public final void onDismiss(DialogInterface dialog) {
        HighlightGenerateManager.previewShowing = false;
    }
}
