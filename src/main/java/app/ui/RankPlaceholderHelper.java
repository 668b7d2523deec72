/*
 * Resets the page fragment's rank icon to a fixed drawable resource; if the icon view is null,
 * refreshPlaceholder does nothing.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class RankPlaceholderHelper {
    public final RankPageFragment fragment;

    public RankPlaceholderHelper(RankPageFragment rankPageFragment) {
        this.fragment = rankPageFragment;
    }

    public final void refreshPlaceholder() {
        DraweeImageView draweeImageView = this.fragment.rankIconView;
        if (draweeImageView != null) {
            draweeImageView.setImageResource(R.drawable.evo);
        }
    }
}
