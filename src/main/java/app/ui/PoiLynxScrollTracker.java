/*
 * Assem that watches the slash page's RecyclerView and passes scroll information to the host. On a
 * state change it stores the view and sends the raw state to every listener in the host's
 * component list. On each scroll it dispatches a ScrollPositionEvent through the host's load-state
 * bus, but only when the first visible position has changed. For a PowerList it also reports
 * window y-positions for the first visible item and the one after it. The event half reads the
 * stored recyclerView, so it stays silent until onScrollStateChanged has run at least once.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PoiLynxScrollTracker extends PoiBaseAssem implements RecyclerScrollListener6 {

    /**
     * Starts at -1 so the first real position (0 or more) always counts as a change. Only
     * onScrolled updates it.
     */
    public int lastFirstVisiblePosition = -1;

    /**
     * Set only by onScrollStateChanged, and the position-event half of onScrolled uses this field,
     * not its parameter.
     */
    public RecyclerView recyclerView;

    /**
     * Maps an adapter position to the host's component data through the recycled pool's state. It
     * returns null when the host, pool or state is missing (item count 0), when the position is
     * out of range, or when the item is not a BaseComponentData. For example, with 5 items,
     * positions 0 to 4 resolve and 5 or -1 give null.
     */
    public final BaseComponentData findComponentAt(int firstVisiblePosition) {
        ListState<DiffItem2> diffItems;
        int itemCount;

        SlashPageHost slashPageHost = host;
        PowerList rv;
        if (slashPageHost != null && (rv = slashPageHost.getRecycledPool()) != null) {
            diffItems = rv.getState();
            if (diffItems != null) {
                itemCount = diffItems.getItemCount();
            } else {
                itemCount = 0;
            }
        } else {
            diffItems = null;
            itemCount = 0;
        }
        if (firstVisiblePosition >= itemCount || firstVisiblePosition < 0) {
            return null;
        }

        DiffItem2 item;
        if (diffItems != null) {
            item = diffItems.get(firstVisiblePosition);
        } else {
            item = null;
        }
        return item instanceof BaseComponentData ? (BaseComponentData) item : null;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        // Storing the view here is what lets later onScrolled calls emit position events. The
        // stored view is always the one from the most recent state change.
        this.recyclerView = recyclerView;
        SlashPageHost slashPageHost = host;
        if (slashPageHost != null) {
            List<PoiLynxScrollListener> componentList = slashPageHost.getComponentList();
            if (componentList != null) {
                Iterator<PoiLynxScrollListener> it = componentList.iterator();
                while (it.hasNext()) {
                    // Each listener receives the raw RecyclerView scroll state through its method
                    // named onScrolled. Nothing is sent if the host or its list is null.
                    it.next().onScrolled(newState);
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerViewPara, int widthStep, int heightStep)
    {
        LinearLayoutManager layoutManager;
        int firstVisible;

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManagerBase = recyclerView.getLayoutManager();
            if (layoutManagerBase instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) layoutManagerBase;

            } else {
                layoutManager = null;
            }
            if (layoutManager != null) {
                firstVisible = layoutManager.findFirstVisibleItemPosition();

                // Deduplicates events: scrolling within item 3 sends nothing, and moving from 3 to
                // 4 sends one event. A negative result, such as RecyclerView.NO_POSITION, is
                // ignored and does not reset the stored position.
                if (firstVisible >= 0 && firstVisible != lastFirstVisiblePosition) {
                    lastFirstVisiblePosition = firstVisible;
                    BaseComponentData component = findComponentAt(firstVisible);
                    SlashPageHost slashPageHost = host;
                    if (slashPageHost != null) {
                        EventBus9 bus = slashPageHost.getLoadState();
                        if (bus != null) {
                            // This equals firstVisible, which was just stored in the field above.
                            int firstPosition = lastFirstVisiblePosition;
                            String instanceId;
                            ComponentType8 componentType = null;
                            // With no component at that position, the event carries a null
                            // instanceId and null componentType but is still dispatched.
                            if (component != null) {
                                instanceId = component.instanceId;
                                componentType = component.componentType;
                            } else {
                                instanceId = null;
                            }

                            // A positive vertical delta means the list moved toward later items,
                            // that is the finger pushed up. Zero or a negative delta is reported
                            // as FINGER_DOWN.
                            ScrollDirection direction = heightStep > 0 ? ScrollDirection.FINGER_UP : ScrollDirection.FINGER_DOWN;

                            ScrollPositionEvent scrollPositionEvent = new ScrollPositionEvent(firstPosition, instanceId, componentType, direction);
                            bus.dispatch(scrollPositionEvent);
                        }
                    }
                }
            }
        }

        // This half uses the parameter view, not the stored field. It runs on every scroll, even
        // when the first visible position is unchanged.
        if (recyclerViewPara instanceof PowerList && recyclerViewPara != null) {
            RecyclerView.LayoutManager layoutManagerBase = recyclerViewPara.getLayoutManager();
            LinearLayoutManager layoutManager2;
            if (layoutManagerBase instanceof LinearLayoutManager) {
                layoutManager2 = (LinearLayoutManager) layoutManagerBase;
            } else {
                layoutManager2 = null;
            }
            if (layoutManager2 != null) {
                int firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 0) {
                    ArrayList<VisibleItemInfo> visibleItems = new ArrayList<>();

                    // Only two positions are sampled, the first visible one and the next. For
                    // example, first visible 7 checks 7 and 8, and the loop stops after the check
                    // at lastPosition.
                    int lastPosition = firstVisibleItemPosition + 1;
                    if (firstVisibleItemPosition <= lastPosition) {
                        while (true) {
                            BaseComponentData component = findComponentAt(firstVisibleItemPosition);
                            if (component != null) {
                                RecyclerView.Adapter<?> adapter = recyclerViewPara.getAdapter();
                                int itemCount;
                                if (adapter != null) {
                                    itemCount = adapter.getItemCount();
                                } else {
                                    itemCount = 0;
                                }
                                // The next position is skipped when it is past the adapter's
                                // count, for example when the last item is the first visible one.
                                if (firstVisibleItemPosition >= 0 && itemCount > firstVisibleItemPosition) {
                                    Integer num = null;
                                    // Any exception while finding the view or its location is
                                    // swallowed, and that item is left out of the list.
                                    try {
                                        RecyclerView.LayoutManager layoutManagerBase2 = recyclerViewPara.getLayoutManager();
                                        if (!(layoutManagerBase2 instanceof LinearLayoutManager)) {
                                            layoutManagerBase2 = null;
                                        }
                                        LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManagerBase2;
                                        if (layoutManager1 != null) {
                                            // Returns null for a position that is not laid out,
                                            // and that item is then omitted.
                                            View viewAtPosition = layoutManager1.findViewByPosition(firstVisibleItemPosition);
                                            if (viewAtPosition != null) {
                                                int[] location = new int[2];
                                                viewAtPosition.getLocationInWindow(location);
                                                // Index 1 of getLocationInWindow is the top edge's y
                                                // in window coordinates.
                                                num = location[1];
                                            }
                                        }
                                    } catch (Exception unused) {
                                    }
                                    if (num != null) {
                                        int windowY = num;
                                        String str = component.instanceId;
                                        if (str == null) {
                                            // A missing instanceId is reported as "" so that
                                            // listeners never receive null.
                                            str = "";
                                        }
                                        visibleItems.add(new VisibleItemInfo(firstVisibleItemPosition, windowY, str));
                                    }
                                }
                            }
                            if (firstVisibleItemPosition == lastPosition) {
                                break;
                            }
                            firstVisibleItemPosition++;
                        }
                    }
                    // Listeners are called whenever a valid first position exists, even if the
                    // list is empty because no item resolved.
                    SlashPageHost slashPageHostOpt = host;
                    if (slashPageHostOpt != null) {
                        List<PoiLynxScrollListener> componentList = slashPageHostOpt.getComponentList();
                        if (componentList != null) {
                            Iterator<PoiLynxScrollListener> it = componentList.iterator();
                            while (it.hasNext()) {
                                it.next().onVisibleItemsChanged(visibleItems);
                            }
                        }
                    }
                }
            }
        }
    }
}
