/*
 * Handles chip state changes in the favorites dialog: logs them, stores the chip index as
 * currentTab and moves the pager there with smooth scrolling unless it is already on it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;

public final class FavoritesPageSelectListener implements OnStateChangeListener {
    public final PlaybookFavoritesListV2Dialog dialog;

    @Override // app.ui.OnStateChangeListener
    public final void onStateChanged(int i, boolean z, ChipSelectionEvent chipSelectionEvent) {
        Logger20.d("PlaybookFavoritesListV2Dialog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSelectedChange pos:").append(i).append(", selected:").append(z).append(", from:").append(chipSelectionEvent)));
        // Stored before the pager moves, so FavoritesPageChangeListener sees a match and does not
        // re-select the chip.
        this.dialog.currentTab = i;
        PlaybookViewPager pager = this.dialog.viewPager;
        if (pager == null || pager.getCurrentItem() != i) {
            PlaybookViewPager targetPager = this.dialog.viewPager;
            if (targetPager != null) {
                targetPager.setCurrentItem(i, true);
            }
        }
    }

    public FavoritesPageSelectListener(PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog) {
        this.dialog = playbookFavoritesListV2Dialog;
    }
}
