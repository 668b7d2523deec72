/*
 * Reacts to a tab page being selected in the game detail fragment. It points the bottom-sheet
 * scroll container at the new tab's nested scroll view and trims the set of reported tabs. It then
 * reports the tab's page show or starts loading its children, and records stay time for the tab
 * being left. The fragment's lastTabIndex and resumeTime are shared state that this listener both
 * reads and rewrites, so stay duration runs from the previous selection.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

import java.util.ArrayList;
import java.util.HashSet;

public final class GameDetailPageChangeListener extends NoopPageChangeListener {
    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailPageChangeListener(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        MixTabComponent mixTabComponentFindTabContainer;
        TabTreeNode tabTreeNode;
        BottomSheetContainer bottomSheetContainer;
        MixTabComponent mixTabComponentFindTabContainer2;
        TabTreeNode tabTreeNode2;
        NestScrollChild statusView;
        GameDetailPageListener pageListener = this.fragment.pageListener;
        // Any link in this chain may be null; if one is, the scroll container keeps its previous
        // nested child.
        if (pageListener != null && (mixTabComponentFindTabContainer2 = pageListener.findTabContainer()) != null && (tabTreeNode2 = (TabTreeNode) CollectionHelper.getOrNull(i, mixTabComponentFindTabContainer2.tabItems)) != null && (statusView = tabTreeNode2.statusView) != null && (bottomSheetContainer = this.fragment.scrollView) != null) {
            bottomSheetContainer.setCurChildNestScrollView(statusView);
        }
        GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment = this.fragment;
        HashSet<Integer> set = gameDetailMixPageBaseFragment.reportedTabs;
        // Keep only the entry of the selected tab
        ArrayList arrayList = new ArrayList();
        // After the filter, only the index i can remain; for example, {0, 2, 3} with i = 2 becomes
        // {2}, and the field is then reassigned to the result.
        for (Object obj : set) {
            if (((Number) obj).intValue() == i) {
                arrayList.add(obj);
            }
        }
        gameDetailMixPageBaseFragment.reportedTabs = CollectionHelper.toHashSet(arrayList);
        GameDetailPageListener pageListener2 = this.fragment.pageListener;
        if (pageListener2 != null && (mixTabComponentFindTabContainer = pageListener2.findTabContainer()) != null && (tabTreeNode = (TabTreeNode) CollectionHelper.getOrNull(i, mixTabComponentFindTabContainer.tabItems)) != null) {
            // A tab is reported now only if its children are already initialized; otherwise
            // loadChildren is triggered and no show is reported on this call.
            if (tabTreeNode.childInitStatus) {
                this.fragment.reportTabPageShow(i);
            } else {
                tabTreeNode.loadChildren();
            }
        }
        GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment2 = this.fragment;
        int i2 = gameDetailMixPageBaseFragment2.lastTabIndex;
        // Reselecting the same index skips the stay report, yet resumeTime is still reset below,
        // so that interval is never reported.
        if (i != i2) {
            gameDetailMixPageBaseFragment2.reportTabStayDuration(i2, gameDetailMixPageBaseFragment2.resumeTime);
        }
        // Both fields are written last, so the report above sees the previous tab and its start
        // time.
        this.fragment.resumeTime = SystemClock.elapsedRealtime();
        this.fragment.lastTabIndex = i;
    }
}
