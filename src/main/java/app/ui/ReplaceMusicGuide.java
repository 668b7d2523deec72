/*
 * Decides whether replace-music may be offered for a photo post. It combines a remote switch, read
 * once when the class loads, with a per-video closed flag and last display time kept in persistent
 * key-value storage.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;

import java.util.concurrent.TimeUnit;

public final class ReplaceMusicGuide {
    public static final boolean replaceMusicEnabled;

    static {
        ServiceManager.get().getService(IAVServiceProxy.class).getABService_2();
        // The switch is read only once, so a later change takes effect only when the class is
        // loaded again in a new process.
        replaceMusicEnabled = AbManager.getInstance().getBooleanValue(31744, "enable_replace_lemon8_photo_post_music", true, false);
    }

    // 未被关闭且距上次展示已满一天时才可展示
    public static boolean canReplaceMusic(Aweme aweme) {
        // All four checks must pass: a valid aweme, photo mode, the switch turned on, and an edit
        // permission status equal to SHOW.
        if (AwemeIdUtils.isAwemeValid(aweme) && AwemeExtKt.isPhotoMode(aweme) && replaceMusicEnabled && EditPostBizHelper.getBizStatus(aweme.getEditPostPermission()) == EditPermissionState.SHOW.getValue()) {
            String aid = aweme.getAid();
            // Each key appends the aweme id to a fixed prefix, so the closed flag and the display
            // time are tracked per video.
            if (((Keva) KevaStore4.lazyKeva.getValue()).getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key_replace_music_close").append(aid)), false)) {
                return false;
            }
            // A missing display time reads as 0, so a video never shown passes. One shown 23 hours
            // ago fails, while one shown 24 or more hours ago passes.
            if (System.currentTimeMillis() - ((Keva) KevaStore4.lazyKeva.getValue()).getLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key_replace_music_display_time").append(aweme.getAid())), 0L) >= TimeUnit.DAYS.toMillis(1L)) {
                return true;
            }
        }

        return false;
    }
}
