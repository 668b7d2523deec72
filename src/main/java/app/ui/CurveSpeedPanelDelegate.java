/*
 * Connects the curve-speed fragment to the end of its resource list load. adaptItems passes items
 * through, and getItems offers none. When a load finishes with z false, it only asks the list to
 * refresh. With z true, it applies the current curve speed and reports panel-show events for the
 * visible items. If the list is not laid out yet, it registers a LayoutChangeHandler2 instead. It
 * then registers a CurveChildAttachListener and a ScrollStateDispatcher on the RecyclerView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public final class CurveSpeedPanelDelegate implements ResourceListListener {
    public final ResourceListView tabHelper;
    public final CurveSpeedFragment fragment;

    public CurveSpeedPanelDelegate(ResourceListView resourceListView, CurveSpeedFragment curveSpeedFragment) {
        this.tabHelper = resourceListView;
        this.fragment = curveSpeedFragment;
    }

    @Override
    public final List<ResourceItem> adaptItems(List<? extends ResourceItem> list) {
        // Returns the same list, only cast, so callers get their own instance back.
        return (List<ResourceItem>) list;
    }

    @Override
    public final List<ResourceItem> getItems() {
        // Always returns the shared empty list.
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void onLoadFinished(boolean z, boolean z2) {
        EffectItemAdapter resourceListAdapter;
        // z false only triggers a refresh; no listeners are registered.
        if (!z) {
            this.tabHelper.refreshResources();
        } else {
            ResourceListView effectList = this.fragment.getResourceListView();
            if (effectList != null) {
                View recyclerView = effectList.getRecyclerView();
                if (recyclerView != null) {
                    CurveSpeedFragment curveSpeedFragment = this.fragment;
                    // Before the first layout, or while a layout is pending, visible positions are
                    // not yet settled, so the work goes to a LayoutChangeHandler2 instead of
                    // running now.
                    if (!recyclerView.isLaidOut() || recyclerView.isLayoutRequested()) {
                        recyclerView.addOnLayoutChangeListener(new LayoutChangeHandler2(curveSpeedFragment, 14));
                    } else {
                        curveSpeedFragment.applyCurrentCurveSpeed(curveSpeedFragment.editorContext);
                        ResourceListView effectList2 = curveSpeedFragment.getResourceListView();
                        RecyclerView listRecyclerView;
                        RecyclerView.LayoutManager layoutManager;
                        if (effectList2 != null && (listRecyclerView = effectList2.getRecyclerView()) != null) {
                            layoutManager = listRecyclerView.getLayoutManager();
                        } else {
                            layoutManager = null;
                        }
                        // Reporting needs a LinearLayoutManager to find visible positions; other
                        // managers skip it.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int iFindFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            int iFindLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            IntBounds visibleRange = new IntRange(iFindFirstVisibleItemPosition, iFindLastVisibleItemPosition);
                            ResourceListView itemList = curveSpeedFragment.getResourceListView();
                            if (itemList != null) {
                                EffectItemAdapter itemAdapter = itemList.getResourceListAdapter();
                                if (itemAdapter != null) {
                                    int i = 0;
                                    for (Object obj : (ArrayList) itemAdapter.getResourceItems()) {
                                        int next = i + 1;
                                        // Guards the running index against int overflow, as
                                        // Kotlin's indexed iteration does.
                                        if (i < 0) {
                                            ListUtils16.throwIndexOverflow();
                                            throw null;
                                        }
                                        ResourceItem resourceItem = (ResourceItem) obj;
                                        int start = visibleRange.first;
                                        // Only items whose index lies in the visible range are
                                        // reported: with positions 3 to 5 visible out of ten
                                        // items, items 3, 4 and 5 are. If nothing is visible, both
                                        // bounds are -1 and no index matches.
                                        if (i <= visibleRange.last && start <= i) {
                                            curveSpeedFragment.reportPanelShow(resourceItem);
                                        }
                                        i = next;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs for every call with z true, whichever branch ran above, so each such call adds
            // another pair of child-attach and scroll listeners.
            CurveSpeedFragment curveSpeedFragment2 = this.fragment;
            ResourceListView effectList3 = curveSpeedFragment2.getResourceListView();
            if (effectList3 != null) {
                RecyclerView recyclerView2 = effectList3.getRecyclerView();
                if (recyclerView2 != null) {
                    ResourceListView effectList4 = curveSpeedFragment2.getResourceListView();
                    if (effectList4 != null && (resourceListAdapter = effectList4.getResourceListAdapter()) != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                        LinearLayoutManager linearLayoutManager3 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        // Both listeners need the LinearLayoutManager; without one, neither is
                        // added.
                        if (linearLayoutManager3 != null) {
                            recyclerView2.addOnChildAttachStateChangeListener(new CurveChildAttachListener(linearLayoutManager3, curveSpeedFragment2, resourceListAdapter, recyclerView2));
                            recyclerView2.addOnScrollListener(new ScrollStateDispatcher(curveSpeedFragment2, 2));
                        }
                    }
                }
            }
        }
    }
}
