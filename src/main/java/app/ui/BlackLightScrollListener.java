/*
 * Reacts to tab changes in the black-light gallery activity. It keeps the activity's current
 * index, list names and page start time in step, and it emits enter-list, stay-list and item
 * tracking events. Selecting a new tab switches the current list and restarts the timer; after a
 * scroll has been recorded, it also re-syncs the gallery and tracks the visible item. Unselecting
 * the current tab reports how long it stayed. All state lives in fields of the activity and its
 * router model, which both callbacks read and write.
 */
package app.ui;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity;
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.GalleryFragment;
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.core.PhotoViewerFragment;

import java.util.List;
import java.util.Map;

public final class BlackLightScrollListener implements TabListener2 {
    public final SeaPdpBlackLightActivity activity;

    public BlackLightScrollListener(SeaPdpBlackLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(Tab2 tab) {
        SeaPdpBlackLightActivity a = this.activity;
        int currentIndex = a.currentIndex;
        int pos = tab.position;
        Map<String, Object> commonParams = null;
        // Only a real index change counts as a new list visit. Selecting the tab that is already
        // current skips the enter event and leaves the timer running.
        if (currentIndex != pos) {
            a.currentListName = a.getListName(pos);
            BlackLightRouterModel router = this.activity.routerModel;
            if (router != null) {
                BlackLightParamsModel params = router.params;
                if (params != null) {
                    commonParams = params.commonParams;
                }
            }
            // currentListName already names the new list here, while previousListName holds
            // whatever onTabUnselected last set.
            BlackLightTracker.sendEnterList(
                    tab.position + 1,
                    a.currentListName,
                    a.previousListName,
                    commonParams);
            SeaPdpBlackLightActivity a2 = this.activity;
            // Starts the stay timer that onTabUnselected subtracts from.
            a2.pageStartTime = SystemClock.elapsedRealtime();
        }
        // Stored before the scroll branch, which passes currentIndex to resetGalleryScroll.
        this.activity.currentIndex = tab.position;
        SeaPdpBlackLightActivity a3 = this.activity;
        // Gallery re-sync and item tracking happen only once the activity has recorded a scroll.
        if (a3.hasScrolled) {
            boolean shouldSkipScroll = a3.resetGalleryScroll(a3.currentIndex);
            SeaPdpBlackLightActivity a4 = this.activity;
            // Multi-list case: scrolls the tab's gallery back to the group's remembered
            // selectedIndex and tracks that item.
            if (!a4.hasSingleList) {
                if (a4.routerModel != null && a4.routerModel.groups != null) {
                    BlackLightGroupModel group = SafeListAccess.getItemAt(tab.position, a4.routerModel.groups);
                    if (group != null) {
                        Fragment fragment = group.fragment;
                        if (fragment instanceof GalleryFragment) {
                            PhotoViewerFragment viewer = (PhotoViewerFragment) fragment;
                            if (viewer != null) {
                                int index = group.selectedIndex;
                                RecyclerView view = viewer.recyclerView;
                                if (view != null) {
                                    view.scrollToPosition(index);
                                }
                            }
                        }
                        String itemId = this.activity.getItemId(tab.position, group.selectedIndex);
                        if (itemId != null) {
                            this.activity.sendItemTrack(this.activity.getItemKey(tab.position, group.selectedIndex), itemId);
                        }
                    }
                }
            } else if (shouldSkipScroll) {
                String itemId = a4.getItemId(tab.position, 0);
                if (itemId != null) {
                    this.activity.sendItemTrack(this.activity.getItemKey(tab.position, 0), itemId);
                }
            } else {
                int tabIndex = tab.position;
                BlackLightRouterModel router = a4.routerModel;
                List<BlackLightGroupModel> groupList;
                BlackLightGroupModel selectedGroup;
                List<BlackLightItemModel> items;
                String itemId;
                int groupItemCount;
                if (router != null && (groupList = router.groups) != null
                        && (selectedGroup = ListProtector.get(groupList, tabIndex)) != null
                        && (items = selectedGroup.items) != null) {
                    groupItemCount = items.size();
                } else {
                    groupItemCount = 1;
                }
                int i = groupItemCount - 1;
                itemId = a4.getItemId(tabIndex, i);
                if (itemId != null) {
                    SeaPdpBlackLightActivity a5 = this.activity;
                    int tabIndex2 = tab.position;
                    BlackLightRouterModel router2 = a5.routerModel;
                    List<BlackLightGroupModel> groupList2;
                    BlackLightGroupModel selectedGroup2;
                    List<BlackLightItemModel> items2;
                    int groupItemCount2;
                    if (router2 != null && (groupList2 = router2.groups) != null
                            && (selectedGroup2 = ListProtector.get(groupList2, tabIndex2)) != null
                            && (items2 = selectedGroup2.items) != null) {
                        groupItemCount2 = items2.size();
                    } else {
                        groupItemCount2 = 1;
                    }
                    // Recomputes the same last index to build the item key.
                    int lastIndex = groupItemCount2 - 1;
                    a5.sendItemTrack(a5.getItemKey(tabIndex2, lastIndex), itemId);
                }
            }
        }
        // Runs on every selection. Each group's selectedIndex is reset to its pageIndex only after
        // the code above has used the old selectedIndex.
        if (this.activity.routerModel == null || this.activity.routerModel.groups == null) {
            return;
        }
        List<BlackLightGroupModel> groups = this.activity.routerModel.groups;
        for (BlackLightGroupModel g2 : groups) {
            g2.selectedIndex = g2.pageIndex;
        }
    }

    @Override
    public void onTabUnselected(Tab2 tab) {
        // Builds the log line with StringBuilderCache; release returns the finished text.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("BlackLightActivityScroll onTabUnselected ");
        int pos = tab.position;
        sb.append(pos);
        String msg = StringBuilderCache.release(sb);
        PdpLogger.log(msg);
        int currentIndex = this.activity.currentIndex;
        int pos2 = tab.position;
        // Only the tab being left reports its stay time. An unselect for any other index just
        // updates previousListName.
        if (currentIndex == pos2) {
            // Milliseconds since the tab was entered. For example, a start of 10000 and a now of
            // 13500 give a stay_time of "3500".
            long elapsed = SystemClock.elapsedRealtime() - this.activity.pageStartTime;
            SeaPdpBlackLightActivity a = this.activity;
            int posArg = tab.position + 1;
            BlackLightRouterModel router = a.routerModel;
            BlackLightParamsModel params;
            Map<String, Object> commonParams;
            if (router != null && (params = router.params) != null) {
                commonParams = params.commonParams;
            } else {
                commonParams = null;
            }
            BlackLightTracker.sendStayList(
                    posArg,
                    String.valueOf(elapsed),
                    a.currentListName,
                    a.previousListName,
                    commonParams);
        }
        // The list being left becomes previousListName, which the next enter-list event reports.
        SeaPdpBlackLightActivity a2 = this.activity;
        a2.previousListName = a2.currentListName;
    }

    @Override
    public void onTabReselected(Tab2 tab) {
    }
}
