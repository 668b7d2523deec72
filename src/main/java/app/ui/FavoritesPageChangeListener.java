/*
 * Syncs the chip group to the pager: when the pager lands on a page other than the dialog's
 * currentTab, the chip at that index is selected.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;

public final class FavoritesPageChangeListener extends PageChangeListener8 {
    public final PlaybookFavoritesListV2Dialog dialog;

    public FavoritesPageChangeListener(PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog) {
        this.dialog = playbookFavoritesListV2Dialog;
    }

    @Override // app.ui.PageChangeListener8
    public final void onPageSelected(int i) {
        // FavoritesPageSelectListener sets currentTab before moving the pager, so a page change it
        // caused matches here and the chip is not selected again.
        if (this.dialog.currentTab != i) {
            ScrollChipGroup scrollChipGroup = this.dialog.chipGroup;
            if (scrollChipGroup != null) {
                scrollChipGroup.select(i, true, ChipUnselectEvent.INSTANCE);
            }
        }
    }
}
