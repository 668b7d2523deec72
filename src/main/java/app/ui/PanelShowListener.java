/*
 * Tab selection callback for the karaoke library fragment. On each accepted selection it sets the
 * view model's currentMode to the mode of the chosen page. While the fragment is visible, it also
 * sends a panel-show event with the filter request code and the user role. On deselection it
 * refreshes the header and sends a HideSearchAction for the mode of the page being left. The first
 * selection is tracked through showCount, so the order of onSelect calls matters.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokeLibraryFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class PanelShowListener implements SelectionCallback5 {
    /**
     * Count of non-null selections seen so far; only the first one is filtered by position.
     */
    public int showCount;
    /**
     * Tab position that the first selection must match in order to be handled.
     */
    public final int targetPosition;
    public final KaraokeLibraryFragment libraryFragment;

    @Override
    public final void onReset() {
    }

    public PanelShowListener(int targetPosition, KaraokeLibraryFragment libraryFragment) {
        super();
        this.targetPosition = targetPosition;
        this.libraryFragment = libraryFragment;
    }

    @Override
    public final void onSelect(TabLayoutItem tabLayoutItem) {
        // Null items are ignored and are not counted.
        if (tabLayoutItem != null) {
            // The very first selection is only handled when it is the target tab
            if (++this.showCount != 1 || tabLayoutItem.position == this.targetPosition) {
                // Example: with targetPosition 2, a first selection at position 0 makes showCount
                // 1 and is skipped, while a later selection at position 0 makes it 2 and is
                // handled.
                KaraokeLibraryFragment karaokeLibraryFragment = this.libraryFragment;
                Integer num = null;
                // currentMode is written only when a view model exists; the event below is still
                // sent without one, with a null code and a null role.
                if (karaokeLibraryFragment.viewModel != null) {
                    LibraryPagerAdapter1 pagerAdapter = karaokeLibraryFragment.pagerAdapter;
                    if (pagerAdapter == null) {
                        pagerAdapter = null;
                    }
                    // The tab position indexes pageItems directly, so tab order and page order
                    // must match.
                    karaokeLibraryFragment.viewModel.currentMode = ListProtector.get(pagerAdapter.pageItems, tabLayoutItem.position).mode;
                }
                // Tracking is skipped while the fragment is hidden, but currentMode has already
                // been updated.
                if (!this.libraryFragment.isHidden()) {
                    KaraokeTracker karaokeTracker = KaraokeTracker.INSTANCE;
                    DataChannel dataChannel = this.libraryFragment.dataChannel;
                    KaraokeViewModel karaokeViewModel = this.libraryFragment.viewModel;
                    // Filter request code for the selected page's mode, or null when there is no
                    // view model.
                    Integer filterRequestCode = karaokeViewModel != null ? karaokeViewModel.filterRequestCode(ListProtector.get(this.libraryFragment.pagerAdapter.pageItems, tabLayoutItem.position).mode) : null;
                    KaraokeViewModel karaokeViewModel2 = this.libraryFragment.viewModel;
                    if (karaokeViewModel2 != null) {
                        // The role is boxed so that a missing view model passes null to
                        // getUserType.
                        num = Integer.valueOf(karaokeViewModel2.getRoleValue());
                    }
                    // The event is built, tagged with the data channel logs and the common params,
                    // filled, and then sent.
                    EventLogBuilder livePlayController = LiveEventFactory.createEvent("livesdk_live_karaoke_panel_show");
                    livePlayController.setDataChannelLogs(dataChannel);
                    KaraokeTracker.addCommonParams(karaokeTracker, livePlayController);
                    // putValue takes the value first and the key second, which gives the
                    // panel_second_list and user_type entries.
                    livePlayController.putValue(KaraokeTracker.getSecondListValue(-1000L, filterRequestCode), "panel_second_list");
                    livePlayController.putValue(KaraokeTracker.getUserType(num), "user_type");
                    livePlayController.send();
                }
            }
        }
    }

    @Override
    public final void onDeselect(TabLayoutItem tabLayoutItem) {
        // Header visibility is refreshed on every deselection, before the view model check.
        this.libraryFragment.updateHeaderVisibility();
        KaraokeLibraryFragment karaokeLibraryFragment = this.libraryFragment;
        if (karaokeLibraryFragment.viewModel != null) {
            LibraryPagerAdapter1 pagerAdapter = karaokeLibraryFragment.pagerAdapter;
            if (pagerAdapter == null) {
                pagerAdapter = null;
            }
            // The mode of the page being left travels as HideSearchAction's categoryId.
            karaokeLibraryFragment.viewModel.sendAction(new HideSearchAction(ListProtector.get(pagerAdapter.pageItems, tabLayoutItem.position).mode));
        }
    }
}
