/*
 * Holds a Keva repository that is opened under a fixed name each time an instance is created.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class AllowOneMinutePlusUploadRepo {
    public final Keva repo = KevaImpl.getRepo("allow_one_minute_plus_long_video_uploading", 1);
}
