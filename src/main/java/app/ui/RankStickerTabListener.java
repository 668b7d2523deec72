/*
 * Responds to user tab selection in a tab sticker dialog: it reports the tab switch, moves the
 * view pager to the chosen page, updates each preview fragment's selected flag, reports a preview
 * show at most once per fragment and finally rebinds the switch status.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.rank.impl.sticker.dialog.RankStickerPreviewFragment;
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog;

import java.util.Iterator;

public final class RankStickerTabListener implements OnSegmentSelectedListener {
    public final TabRankStickerDialog dialog;

    public RankStickerTabListener(TabRankStickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position, boolean fromUser) {
        // Programmatic selections are ignored entirely, so neither state nor pager changes for
        // them.
        if (!fromUser) {
            return;
        }

        int oldIndex = dialog.selectedIndex;
        // Reselecting the current tab skips only this report; everything after it still runs.
        if (oldIndex != position) {
            RankStickerReporter2.reportSwitchTab(
                    dialog.dataChannel,
                    dialog.getRankTypeAt(oldIndex),
                    dialog.getRankTypeAt(position),
                    dialog.reportSource
            );
        }

        dialog.selectedIndex = position;
        ViewPager viewPager = dialog.getViewPager();
        // selectedIndex already equals position here, so the pager is moved only when it shows a
        // different page, avoiding a redundant smooth scroll.
        if (viewPager != null && viewPager.getCurrentItem() != dialog.selectedIndex) {
            viewPager.setCurrentItem(position, true);
        }

        int i = 0;
        Iterator<RankStickerPreviewFragment> it = dialog.previewFragments.iterator();
        while (it.hasNext()) {
            RankStickerPreviewFragment fragment = it.next();
            if (dialog.selectedIndex == i) {
                if (!fragment.selected) {
                    fragment.selected = true;
                    // showReported persists per fragment, so going from tab 0 to 1 and back to 0
                    // reports fragment 0 only the first time.
                    if (!fragment.showReported) {
                        RankStickerReporter2.reportPreviewShow(
                                fragment.rankChannel,
                                fragment.currentRankType,
                                fragment.stickerData,
                                fragment.reportExtra
                        );
                        fragment.showReported = true;
                    }
                }
            } else if (fragment.selected) {
                fragment.selected = false;
            }
            i++;
        }

        dialog.tabItems.size();
        dialog.bindSwitchStatus();
    }
}
