/*
 * Binds the same trailing partner icon as MusicPartnerIconBinder from a Music's first external
 * info, and logs third-party music JSON parse errors.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.ThirdMusicCoverItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MusicTextBinder {
    public static ThirdMusicCoverItem coverItem;

    /**
     * Works as in MusicPartnerIconBinder. The icon is set only when the first external info's
     * partner name matches the tested name, padding is 5 dp only with an icon, and a null TextView
     * is skipped.
     */
    public static void bindPartnerIcon(TextView textView, Music music) {
        int i;
        String str = null;
        List<ExternalMusicInfo> externalMusicInfos = music != null ? music.getExternalMusicInfos() : null;
        if (!CollectionChecks.isEmpty(externalMusicInfos)) {
            if (externalMusicInfos != null) {
                ExternalMusicInfo externalMusicInfo = (ExternalMusicInfo) ListProtector.get(externalMusicInfos, 0);
                if (externalMusicInfo != null) {
                    str = externalMusicInfo.getPartnerName();
                }
            }
            i = TextUtils.equals(str, "awa") ? R.drawable.df5 : 0;
        } else {
            i = 0;
        }
        if (textView != null) {
            textView.setCompoundDrawablePadding(i > 0 ? DensityUtils.dp(5.0) : 0);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
        }
    }

    /**
     * Logs a third_music_json_parse_error event whose message value is str.
     */
    public static void reportParseError(String str) {
        EventParams eventParams = new EventParams();
        eventParams.values.put("message", str);
        EventLogger.log("third_music_json_parse_error", eventParams.build());
    }
}
