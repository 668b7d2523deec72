/*
 * Shows or clears a trailing partner icon on a TextView, based on the first external music info of
 * a Music.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MusicPartnerIconBinder {
    public static final int NO_ICON = 0;

    public static void bindPartnerIcon(TextView textView, Music music) {
        int i;
        String str = null;
        List<ExternalMusicInfo> externalMusicInfos = music != null ? music.getExternalMusicInfos() : null;
        // A null music, or a null or empty info list, leaves i at 0, which clears the icon.
        if (!CollectionChecks.isEmpty(externalMusicInfos)) {
            if (externalMusicInfos != null) {
                // Only the first entry's partner name is checked; a match with the one name tested
                // below selects the drawable.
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
            // Padding of 5 dp is set only when a drawable id is present. The icon goes on the
            // right side, and 0 for a side means no drawable there, so an i of 0 clears it.
            textView.setCompoundDrawablePadding(i > 0 ? DensityUtils.dp(5.0) : 0);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
        }
    }
}
