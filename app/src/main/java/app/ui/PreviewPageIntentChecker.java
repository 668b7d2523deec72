package app.ui;

import android.content.Intent;

/**
 * Whether the intent enters through the preview page.
 */
public final class PreviewPageIntentChecker {

    public static final boolean isPreviewPageIntent(Intent intent) {
        // A missing extra reads as 0, so only explicit values 1 or 2 count.
        int value = intent.getIntExtra("extra_ttep_enter_preview_page", 0);
        return value == 1 || value == 2;
    }
}
