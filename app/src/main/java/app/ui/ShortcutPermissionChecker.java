/*
 * Contract pairing a shortcut permission check with an Intent to the matching settings screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

public interface ShortcutPermissionChecker {
    PermissionState checkPermission(Context context);
    Intent createSettingsIntent(Context context);
}
