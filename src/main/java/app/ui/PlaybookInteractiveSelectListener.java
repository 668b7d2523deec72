/*
 * Moves the interactive polymerization dialog's pager to the selected chip's index; nothing
 * happens when the pager is null or already on that page.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

public final class PlaybookInteractiveSelectListener implements OnStateChangeListener {
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override // app.ui.OnStateChangeListener
    public final void onStateChanged(int i, boolean z, ChipSelectionEvent chipSelectionEvent) {
        // Unselect events, with z false, are ignored, so deselecting a chip never moves the pager.
        if (z) {
            PlaybookViewPager pager = this.dialog.viewPager;
            if (pager == null || pager.getCurrentItem() != i) {
                PlaybookViewPager targetPager = this.dialog.viewPager;
                if (targetPager != null) {
                    targetPager.setCurrentItem(i, true);
                }
            }
        }
    }

    public PlaybookInteractiveSelectListener(PlaybookInteractivePolymerizationDialog playbookInteractivePolymerizationDialog) {
        this.dialog = playbookInteractivePolymerizationDialog;
    }
}
