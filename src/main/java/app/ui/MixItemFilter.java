/*
 * Post-processes the mix search result list, using state taken from a MixSearchController when the
 * filter is built. On a content refresh, bind scrolls the staggered grid back to the top and
 * resets the header listener, then applies the server's light and dark background colours to the
 * list's BackgroundColorDecoration. filter then rebuilds the list in place: it drops the previous
 * placeholder, reports each card's biz type and item id to the page view model, and appends a new
 * placeholder when the chunk store calls for one. It then hands the first-screen indices to the
 * page controller for reordering and to the biz view model as pending indexes.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.h;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.BackgroundStyle;
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;
import com.ss.android.ugc.aweme.ecommerce.arch.MixStyle;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MixItemFilter implements MixFilter {

    /**
     * Source of the page view model used for the flatten report, the chunk store and the reorder;
     * every use checks it for null first.
     */
    public final MixPageController pageController;
    public final MixSearchController config;
    /**
     * Null when the controller has no pageParams, in which case bind skips the header reset.
     */
    public final MixHeaderHolder headerHolder;
    /**
     * Holder of pendingIndexes, which filter overwrites with the same indices it passes to
     * reorderItems.
     */
    public final MixShopSearchBizVM bizVM;
    /**
     * The placeholder card that filter last appended; filter removes it and may replace it with a
     * new instance on each call.
     */
    public MixSearchItemDiffCallback placeholderItem;

    public MixItemFilter(MixSearchController searchController) {
        this.config = searchController;
        pageController = searchController.pageController;

        headerHolder = searchController.pageParams != null ? searchController.pageParams.mixControllerConfig : null;
        bizVM = searchController.bizViewModel;
        MixSearchItemDiffCallback item = new MixSearchItemDiffCallback();
        item.cardData = new MixSearchDiffPayloadItem();
        item.style = new MixStyle(0.0f, null, null, null, 1, false);
        placeholderItem = item;
    }

    @Override
    public final void bind(PageOptions options) {
        MixSearchStateListener listener;
        // Only a content refresh resets the scroll position and the header; other refresh types
        // keep the current position.
        if (options.refreshType == RefreshMode.REFRESH_CONTENT.getValue()) {
            RecyclerView view = config.recyclerView;
            RecyclerView.LayoutManager manager = null;
            if (view != null) {
                manager = view.getLayoutManager();
            }
            RecyclerView.LayoutManager lm = manager;
            if (lm instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager sm = (StaggeredGridLayoutManager) lm;
                if (sm != null) {
                    // Position 0 with offset 0 puts the first item flush with the top of the list.
                    sm.scrollToPositionWithOffset(0, 0);
                }
            }

            MixHeaderHolder holder = headerHolder;
            if (holder != null) {
                listener = holder.stateListener;
                if (listener != null) {
                    listener.onReset();
                }
            }
        }

        // Any exception while reading the style or recolouring is caught and ignored, so bind
        // still returns normally after the scroll reset.
        try {
            SearchResultState3 state = options.result;
            if (state != null) {
                EComSearchBffResp resp = state.resp;
                if (resp != null) {
                    MixStyle style = resp.style;
                    if (style != null) {
                        BackgroundStyle bgStyle = style.bgStyle;
                        // Both colours must be non-empty; if the response supplies only one of
                        // them, the decoration is left as it is.
                        if (bgStyle != null && bgStyle.lightColor.length() > 0 && bgStyle.darkColor.length() > 0) {
                            View view = config.recyclerView;
                            if (view != null) {
                                Context context = view.getContext();
                                if (context != null) {
                                    RecyclerView recyclerView = config.recyclerView;
                                    if (recyclerView != null) {
                                        int decorationCount = recyclerView.getItemDecorationCount();
                                        boolean matched = false;
                                        // The loop stops at the first BackgroundColorDecoration,
                                        // so if several are attached only the earliest one is
                                        // recoloured.
                                        for (int index = 0; index < decorationCount && !matched; index++) {
                                            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(index);
                                            if (decoration != null && decoration instanceof BackgroundColorDecoration) {
                                                ((BackgroundColorDecoration) decoration).applyServerBgColor(context, bgStyle.lightColor, bgStyle.darkColor);
                                                matched = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final List<MixSearchItem> filter(List<MixSearchItem> items) {
        // The previous pass's placeholder is removed first, so it is not counted in the report or
        // the index scan as a real card.
        items.remove(placeholderItem);

        // Reports the flattened card list to the page view model
        if (!items.isEmpty()) {
            // Each item with non-null cardData adds an entry holding its bizType under biz_type
            // and its itemId under item_id; items without cardData are skipped.
            h cardArray = new h();
            for (MixSearchItem item : items) {
                SearchResultBase card = item.cardData;
                if (card != null) {
                    n cardJson = new n();
                    cardJson.LJJIFFI(card.bizType, "biz_type");
                    cardJson.LJJII("item_id", card.itemId);
                    cardArray.LJJ(cardJson);
                }
            }
            MixPageController controller = pageController;
            if (controller != null) {
                MixPageViewModel model = controller.pageViewModel;
                if (model != null) {
                    n info = new n();
                    info.LJJ("itemList", cardArray);
                    // The entries are stored as itemList inside the extra info keyed flatten_info;
                    // nothing is reported when the controller or view model is missing.
                    model.putExtraInfo(info, "flatten_info");
                }
            }
        }

        MixPageController chunkController = pageController;
        int index = 0;
        if (chunkController != null) {
            MixPageViewModel model = chunkController.pageViewModel;
            if (model != null) {
                MixEventDispatcher dispatcher = model.eventDispatcher;
                if (dispatcher != null) {
                    MixChunkStore store = dispatcher.chunkStore;
                    if (store != null) {
                        CopyOnWriteArrayList<SearchResultItem2> chunks = store.chunks;
                        if (chunks != null && !chunks.isEmpty()) {
                            // Adds the placeholder item for the first chunk of type 4, 9 or 20
                            for (SearchResultItem2 chunk : chunks) {
                                long chunkType = chunk.chunkType;
                                if (chunkType != 4L && chunkType != 9L && chunkType != 20L) {
                                    continue;
                                }
                                // Only the first chunk of type 4, 9 or 20 is acted on, because
                                // both branches below break out of the loop, so at most one
                                // placeholder is appended per call.
                                MixSearchItem lastItem = CollectionUtils.lastOrNull(items);
                                if (lastItem != null) {
                                    SearchResultBase card = lastItem.cardData;
                                    // No placeholder is appended when the list already ends with a
                                    // card whose bizType is 1006.
                                    if (card != null && card.bizType == 1006) {
                                        break;
                                    }
                                }
                                MixSearchItemDiffCallback item = new MixSearchItemDiffCallback();
                                item.cardData = new MixSearchDiffPayloadItem();
                                item.style = new MixStyle(0.0f, null, null, null, 1, false);
                                // A new instance is kept in placeholderItem so that the next
                                // filter call removes this item.
                                placeholderItem = item;
                                items.add(item);
                                break;
                            }
                        }
                    }
                }
            }
        }
        MixPageController indexController = pageController;
        // Starts empty, so a missing controller, view model, dispatcher or store falls through to
        // the local scan below.
        List indices = Collections.emptyList();
        if (indexController != null) {
            MixPageViewModel model = indexController.pageViewModel;
            if (model != null) {
                MixEventDispatcher dispatcher = model.eventDispatcher;
                if (dispatcher != null) {
                    MixChunkStore store = dispatcher.chunkStore;
                    if (store != null) {
                        indices = store.getFirstScreenItemIndices();
                    }
                }
            }
        }
        boolean isEmpty = indices.isEmpty();
        // Without first-screen indices from the store, the positions of items whose bizType is in
        // NINE_SET are used instead. For example, if only the items at positions 0 and 2 match,
        // indices becomes [0, 2]. The scan runs after any placeholder has been appended, so the
        // placeholder's position is tested too.
        if (isEmpty) {
            ArrayList positions = new ArrayList();
            for (MixSearchItem item : items) {
                int nextIndex = index + 1;
                // Stops the scan by throwing if the running position has wrapped past the int
                // range into negatives.
                if (index < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                Integer position = index;
                int positionValue = position.intValue();
                Set set = IntegerSets.NINE_SET;
                SearchResultBase card = item.cardData;
                Integer bizType = card != null ? Integer.valueOf(card.bizType) : null;
                if (CollectionUtils.contains(set, bizType)) {
                    positions.add(position);
                }
                index = nextIndex;
            }
            indices = positions;
        }

        // When neither source yields any index, neither the reorder nor the pending indexes are
        // touched, so the earlier pending indexes stay in place.
        if (!indices.isEmpty()) {
            MixPageController reorderController = pageController;
            if (reorderController != null) {
                reorderController.reorderItems(indices);
            }

            MixShopSearchBizVM vm = bizVM;
            if (vm != null) {
                List<Integer> pending = vm.pendingIndexes;
                if (pending != null) {
                    ArrayList pendingList = (ArrayList) pending;
                    // The pending indexes are replaced rather than merged, so afterwards they hold
                    // exactly this call's indices.
                    pendingList.clear();
                    pendingList.addAll(indices);
                }
            }
        }
        // The same list instance that was passed in is returned, modified in place.
        return items;
    }
}
