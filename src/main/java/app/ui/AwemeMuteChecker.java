package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;

/**
 * 作品音效被下架检测工具
 * 封装：视频被禁音 + 是否为版权违规
 */
public final class AwemeMuteChecker {
    /**
     * 判断作品音频是否因版权问题被下架
     */
    public static boolean isCopyrightMuted(Aweme aweme) {
        // A null video, a missing status or missing mute info all fall through to false.
        if (aweme != null) {
            AwemeStatus status = AwemeExtKt.getStatusSafety(aweme);
            if (status != null) {
                AwemeStatus.VideoMuteInfo muteInfo = status.getVideoMuteInfo();
                if (muteInfo != null && muteInfo.isMute()) {
                    AwemeStatus status2 = AwemeExtKt.getStatusSafety(aweme);
                    if (status2 != null) {
                        AwemeStatus.VideoMuteInfo muteInfo2 = status2.getVideoMuteInfo();
                        if (muteInfo2 != null && muteInfo2.getIsCopyrightViolation()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
