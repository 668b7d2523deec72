package app.ui;

import android.content.Intent;

/**
 * Factory for PermissionChecker implementations.
 * <p>
 * Returns {@link DefaultPermissionChecker} when the intent enters through the preview page.
 * Returns {@link ExteriorRecordPermissionChecker} otherwise (default).
 * </p>
 */
public final class PermissionCheckerProvider {

    public static final PermissionChecker getPermissionChecker(Intent intent) {
        // A null intent never reaches isPreviewPageIntent, which reads its extras directly.
        if (intent != null && PreviewPageIntentChecker.isPreviewPageIntent(intent)) {
            return DefaultPermissionChecker.INSTANCE;
        }
        return ExteriorRecordPermissionChecker.INSTANCE;
    }
}
