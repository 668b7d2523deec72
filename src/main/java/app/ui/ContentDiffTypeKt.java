/*
 * Static helpers that store and read a content diff type string on an Aweme.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

public final class ContentDiffTypeKt {
    public static final int MAX_GAP_PLACEHOLDER = 0;

    public static final void setContentDiffType(Aweme aweme, String contentDiffType) {
        // Writing is skipped unless the video player type is positive, and a null Aweme is
        // ignored.
        if (VideoPlayerType.getType() <= 0) {
            return;
        }
        if (aweme != null) {
            AwemeBizExtKt.setContentDiffType(aweme, contentDiffType);
        }
    }

    public static final String getContentDiffType(Aweme aweme) {
        String contentDiffType = aweme != null ? AwemeBizExtKt.getContentDiffType(aweme) : null;
        // A null Aweme, a null value or an empty string all give "unknown"; otherwise the string
        // is read from the Aweme again and returned.
        if (contentDiffType != null && !TextUtils.isEmpty(AwemeBizExtKt.getContentDiffType(aweme))) {
            String contentDiffType2 = AwemeBizExtKt.getContentDiffType(aweme);
            return contentDiffType2 != null ? contentDiffType2 : "unknown";
        }
        return "unknown";
    }
}
