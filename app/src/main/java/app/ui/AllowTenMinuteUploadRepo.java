/*
 * Opens a named Keva store whose per-user booleans are read by LongVideoPopupManager.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class AllowTenMinuteUploadRepo {
    public final Keva repo = KevaImpl.getRepo("allow_ten_minute_video_uploading", 1);
}
