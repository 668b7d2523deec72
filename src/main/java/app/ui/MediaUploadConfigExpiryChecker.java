/*
 * Reports a config as near expiry when its expiry_time, read as milliseconds, is less than 600000
 * ms (ten minutes) from now, or already past.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaUploadConfig;

public final class MediaUploadConfigExpiryChecker {
    public static final boolean isNearExpiry(MediaUploadConfig config) {
        return System.currentTimeMillis() + 600000 > config.expiry_time;
    }
}
