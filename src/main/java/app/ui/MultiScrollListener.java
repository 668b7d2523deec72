/*
 * Serves many RecyclerView scroll behaviours from one class: kind selects the static handlers and
 * target holds the object each one updates. Target's type differs per kind, and each handler casts
 * it without checks. Kinds 1, 3 and 5 to 9 react to scroll-state changes, kinds 0, 2 and 10 to
 * scroll deltas, and kind 4 to both; any event without a matching case falls to
 * ScrollListenerBase. The handlers set flags and counters on view holders, report visible
 * bottom-bar item ids, keep a visual-search grid's item height and scroll handling current, and
 * trigger alignment or pulse work once scrolling settles.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.sellingpoints.SeaPdpSellingPointsLabelInfoVH;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.autoplay.VisualSearchDoubleColumnProvider;

import java.util.ArrayList;
import java.util.List;

public class MultiScrollListener extends ScrollListenerBase {

    /**
     * Fixed at construction; a kind with no case in a method leaves that event to the base class.
     */
    public final int kind;

    public Object target;

    public MultiScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 1:
                onScrollStateChanged_1((MultiScrollListener) this, recyclerView, newState);
                break;
            case 3:
                onScrollStateChanged_3((MultiScrollListener) this, recyclerView, newState);
                break;
            case 4:
                onScrollStateChanged_4((MultiScrollListener) this, recyclerView, newState);
                break;
            case 5:
                onScrollStateChanged_5((MultiScrollListener) this, recyclerView, newState);
                break;
            case 6:
                onScrollStateChanged_6((MultiScrollListener) this, recyclerView, newState);
                break;
            case 7:
                onScrollStateChanged_7((MultiScrollListener) this, recyclerView, newState);
                break;
            case 8:
                onScrollStateChanged_8((MultiScrollListener) this, recyclerView, newState);
                break;
            case 9:
                onScrollStateChanged_9((MultiScrollListener) this, recyclerView, newState);
                break;
            default:
                super.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0:
                onScrolled_0((MultiScrollListener) this, recyclerView, dx, dy);
                break;
            case 2:
                onScrolled_2((MultiScrollListener) this, recyclerView, dx, dy);
                break;
            case 4:
                onScrolled_4((MultiScrollListener) this, recyclerView, dx, dy);
                break;
            case 10:
                onScrolled_10((MultiScrollListener) this, recyclerView, dx, dy);
                break;
            default:
                super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Sets isBound on any state change, whatever newState is, and sets it again on each later one.
     */
    public static void onScrollStateChanged_1(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        ((SeaPdpSellingPointsLabelInfoVH) _this.target).isBound = true;
    }

    /**
     * Same as kind 1 but for the other SeaPdpSellingPointsLabelInfoVH class, setting its
     * isLabelInfoShown flag.
     */
    public static void onScrollStateChanged_3(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.sellingpoints.SeaPdpSellingPointsLabelInfoVH) _this.target).isLabelInfoShown = true;
    }

    public static void onScrollStateChanged_7(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        // Only the start of a finger drag counts; settling and idle changes are ignored.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((LayerPanelActions) ((FreeLayerPanelFragment) _this.target).getActions()).onDragStart.invoke();
        }
    }

    public static void onScrollStateChanged_4(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        VisualSearchDoubleColumnProvider provider = (VisualSearchDoubleColumnProvider) _this.target;
        // The new state is stored before any check, so the provider always holds the latest scroll
        // state, even when no further work follows.
        provider.scrollState = newState;
        // This start check uses the provider's own recyclerView rather than the one passed in. At
        // the start of the list, visible items are refreshed and the idle handling below is
        // skipped.
        if (RecyclerViewScrollUtils.isAtStart(((VisualSearchDoubleColumnProvider) _this.target).recyclerView, false)) {
            ((VisualSearchDoubleColumnProvider) _this.target).refreshVisibleItems();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            VisualSearchDoubleColumnProvider provider2 = (VisualSearchDoubleColumnProvider) _this.target;
            // The direction argument is 1 when consumeType is CONSUME_FROM_BOTTOM_TO_TOP and -1
            // otherwise, and no holder is passed.
            VisualSearchDoubleColumnProvider.handleScroll(provider2, provider2.consumeType == ConsumeType.CONSUME_FROM_BOTTOM_TO_TOP ? 1 : -1, null, false, 12);
        }
    }

    public static void onScrollStateChanged_9(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        // Only when scrolling stops, and only if the aligner still marks itself as scrolling, does
        // it snap into place. Kind 8 below uses the same test to play a pulse instead.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerItemAligner recyclerItemAligner = (RecyclerItemAligner) _this.target;
            if (recyclerItemAligner.scrolling) recyclerItemAligner.scrollIntoPlace();
        }
    }

    public static void onScrollStateChanged_8(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerItemAligner recyclerItemAligner = (RecyclerItemAligner) _this.target;
            if (recyclerItemAligner.scrolling) recyclerItemAligner.playPulse();
        }
    }

    /**
     * Adds each horizontal delta to spanCount, negative when scrolling back; vertical movement is
     * ignored.
     */
    public static void onScrolled_10(MultiScrollListener _this, RecyclerView recyclerView, int dx, int dy) {
        ((AILivePhotoPromptsListView) _this.target).spanCount += dx;
    }

    /**
     * Accumulates horizontal scroll and collects visible videos each time the total reaches a
     * quarter of the screen width, then restarts from zero. Example: with a screen width of 1080
     * the threshold is 270 (integer division). Deltas of 100, 100 and 80 reach 280, trigger a
     * collection and reset to 0, dropping the 10 px overshoot. Scrolling back lowers the total,
     * which can go negative and then needs more forward travel.
     */
    public static void onScrolled_0(MultiScrollListener _this, RecyclerView recyclerView, int dx, int dy) {
        ((SeaPdpCreatorVideoViewHolder) _this.target).scrolledDistance += dx;
        if (((SeaPdpCreatorVideoViewHolder) _this.target).scrolledDistance >= ScreenSizeUtils.getScreenWidth(recyclerView.getContext()) / 4) {
            ((SeaPdpCreatorVideoViewHolder) _this.target).collectVisibleVideos();
            ((SeaPdpCreatorVideoViewHolder) _this.target).scrolledDistance = 0;
        }
    }

    /**
     * Same logic as kind 0 for the other SeaPdpCreatorVideoViewHolder class, with the width taken
     * from ScreenSizeHelper.
     */
    public static void onScrolled_2(MultiScrollListener _this, RecyclerView recyclerView, int dx, int dy) {
        ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) _this.target).scrolledDistance += dx;
        if (((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) _this.target).scrolledDistance >= ScreenSizeHelper.getScreenWidth(recyclerView.getContext()) / 4) {
            ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) _this.target).collectVisibleVideos();
            ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) _this.target).scrolledDistance = 0;
        }
    }

    public static void onScrolled_4(MultiScrollListener _this, RecyclerView recyclerView, int dx, int dy) {
        // A height of zero or less means it is not known yet, so it is measured from the list
        // before any scroll handling.
        float itemHeight = ((VisualSearchDoubleColumnProvider) _this.target).getController().getItemHeight();
        if (itemHeight <= 0.0f) {
            RecyclerView list = ((VisualSearchDoubleColumnProvider) _this.target).recyclerView;
            RecyclerView.LayoutManager layoutManager = list != null ? list.getLayoutManager() : null;
            // collect the view holders of all visible positions
            Iterable viewHolders;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                // Guards against -1 positions, which LinearLayoutManager reports when nothing is
                // visible, and against an inverted range; both give an empty list.
                if (firstVisible != -1 && lastVisible != -1 && lastVisible >= firstVisible) {
                    ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
                    viewHolders = holders;
                    // Example: first 3 and last 6 checks positions 3 to 6. A position whose holder
                    // is not found, or a null list, is simply skipped.
                    for (int position = firstVisible; position <= lastVisible; position++) {
                        RecyclerView.ViewHolder holder = list != null ? list.findViewHolderForAdapterPosition(position) : null;
                        if (holder != null) {
                            holders.add(holder);
                        }
                    }
                } else {
                    viewHolders = EmptyItemList.INSTANCE;
                }
            } else {
                viewHolders = EmptyItemList.INSTANCE;
            }
            // the first visible holder that is not a wide item gives the item height
            Object object = null;
            // Wide items are skipped so the height comes from a normal item. If every visible
            // holder is wide, or none exists, the height stays unset and is tried again on the
            // next scroll.
            for (Object i : viewHolders) {
                if (!ViewHolderUtils.isWideItem((RecyclerView.ViewHolder) i)) {
                    object = i;
                    break;
                }
            }
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
            if (viewHolder != null) {
                ((VisualSearchDoubleColumnProvider) _this.target).getController().setItemHeight(viewHolder.itemView.getHeight());
            }
        }

        // At the start of the list, visible items are refreshed and scroll handling is skipped;
        // elsewhere only vertical movement is passed on.
        if (RecyclerViewScrollUtils.isAtStart(recyclerView, false)) {
            ((VisualSearchDoubleColumnProvider) _this.target).refreshVisibleItems();
        } else if (dy != 0) {
            RecyclerView.ViewHolder holder = HubViewHolderStore.getStoredHolder(((VisualSearchDoubleColumnProvider) _this.target).recyclerView);
            // When the stored holder is a wide item, it goes to handleScroll as a VideoPlayable if
            // it is one, otherwise as null.
            if (holder != null && ViewHolderUtils.isWideItem(holder)) {
                VisualSearchDoubleColumnProvider.handleScroll(((VisualSearchDoubleColumnProvider) _this.target), dy, holder instanceof VideoPlayable ? (VideoPlayable) holder : null, true, 2);
            } else {
                VisualSearchDoubleColumnProvider.handleScroll(((VisualSearchDoubleColumnProvider) _this.target), dy, null, true, 6);
            }
        }
    }

    public static void onScrollStateChanged_5(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Runs only at rest. Visible positions come from primaryList and fall back to 0 when
            // the list is null or not laid out by a LinearLayoutManager.
            RecyclerView firstList = ((BottomBarFragment2) _this.target).primaryList;
            RecyclerView.LayoutManager firstLayoutManager = firstList != null ? firstList.getLayoutManager() : null;
            final LinearLayoutManager firstLinearManager = firstLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) firstLayoutManager : null;

            final int firstVisible = (firstLinearManager != null) ? firstLinearManager.findFirstVisibleItemPosition() : 0;
            RecyclerView lastList = ((BottomBarFragment2) _this.target).primaryList;
            RecyclerView.LayoutManager lastLayoutManager = lastList != null ? lastList.getLayoutManager() : null;
            final int lastVisible = lastLayoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) lastLayoutManager).findLastVisibleItemPosition() : 0;

            final List items;
            BottomBarAdapter adapter = ((BottomBarFragment2) _this.target).primaryAdapter;
            if (adapter != null && adapter.items != null) {
                items = adapter.items;
            } else {
                items = EmptyItemList.INSTANCE;
            }

            // The end is passed as lastVisible + 1, so with first 2 and last 5 the arguments are 2
            // and 6. A missing adapter or item list gives an empty source.
            List<BottomBarItem> visibleItems = CollectionUtils2.safeSubList(firstVisible, lastVisible + 1, items);
            BottomBarListener stateHolder = ((BottomBarFragment2) _this.target).stateHolder;
            // Ids are built only when a stateHolder exists; with a null stateHolder nothing is
            // reported.
            if (stateHolder != null) {
                ArrayList<String> visibleIds = new ArrayList<String>(IterableUtils.collectionSizeOrDefault(visibleItems, 10));
                for (BottomBarItem item : visibleItems) {
                    // Ids keep the order of the visible items.
                    visibleIds.add(item.id);
                }

                stateHolder.onItemsVisible(visibleIds);
            }
        }
    }

    public static void onScrollStateChanged_6(MultiScrollListener _this, RecyclerView recyclerView, int newState) {
        // Same as kind 5 but for secondaryList and secondaryAdapter; both kinds report to the one
        // shared stateHolder.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView firstList = ((BottomBarFragment2) _this.target).secondaryList;
            RecyclerView.LayoutManager firstLayoutManager = firstList != null ? firstList.getLayoutManager() : null;
            final LinearLayoutManager firstLinearManager = firstLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) firstLayoutManager : null;
            final int firstVisible = (firstLinearManager != null) ? firstLinearManager.findFirstVisibleItemPosition() : 0;
            RecyclerView lastList = ((BottomBarFragment2) _this.target).secondaryList;
            RecyclerView.LayoutManager lastLayoutManager = lastList != null ? lastList.getLayoutManager() : null;
            final int lastVisible = lastLayoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) lastLayoutManager).findLastVisibleItemPosition() : 0;

            final List items;
            BottomBarAdapter adapter = ((BottomBarFragment2) _this.target).secondaryAdapter;
            if (adapter != null && adapter.items != null) {
                items = adapter.items;
            } else {
                items = EmptyItemList.INSTANCE;
            }

            List<BottomBarItem> visibleItems = CollectionUtils2.safeSubList(firstVisible, lastVisible + 1, items);
            BottomBarListener stateHolder = ((BottomBarFragment2) _this.target).stateHolder;
            if (stateHolder != null) {
                ArrayList<String> visibleIds = new ArrayList<String>(IterableUtils.collectionSizeOrDefault(visibleItems, 10));
                for (BottomBarItem item : visibleItems) {
                    visibleIds.add(item.id);
                }

                stateHolder.onItemsVisible(visibleIds);
            }
        }
    }

}
