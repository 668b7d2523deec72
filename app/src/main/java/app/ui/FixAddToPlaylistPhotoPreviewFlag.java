/*
 * Caches a boolean read through the SettingsManager singleton once at class load.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FixAddToPlaylistPhotoPreviewFlag {
   public static final boolean enabled = SettingsManager.getInstance().getBooleanValue("fix_add_to_playlist_photo_preview", true);
}
