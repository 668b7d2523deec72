/*
 * Does the same list post-processing as MixItemFilter, but reads and writes its state on a
 * MixShopVerticalAssem: the result list, page controller, placeholder item and biz view model all
 * live there. On a content refresh, bind scrolls to the top, resets the header view model when
 * headers are enabled, and then recolours the first BackgroundColorDecoration from the server
 * style. filter removes the assem's placeholder, reports the card list, may append a new
 * placeholder, and pushes first-screen indices to the page controller and the biz view model.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.h;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.BackgroundStyle;
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;
import com.ss.android.ugc.aweme.ecommerce.arch.MixStyle;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MixShopItemFilter implements MixFilter {

    public final MixShopVerticalAssem assem;

    public MixShopItemFilter(MixShopVerticalAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void bind(PageOptions options) {
        // Only a content refresh resets the scroll position and the header.
        if (options.refreshType == RefreshMode.REFRESH_CONTENT.getValue()) {
            RecyclerView resultView = assem.resultList;
            if (resultView == null) {
                resultView = null;
            }
            RecyclerView.LayoutManager layoutManager = resultView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
            // The header reset also requires isHeaderEnabled, and it targets the assem's
            // SearchContainerHeaderVM rather than a state listener.
            if (assem.isHeaderEnabled()) {
                SearchContainerHeaderVM headerVM = assem.headerVM;
                if (headerVM != null) {
                    headerVM.resetState();
                }
            }
        }
        // Each missing part of the style returns early; any exception in this block is caught and
        // ignored, so bind returns normally.
        try {
            SearchResultState3 state = options.result;
            if (state == null) {
                return;
            }
            EComSearchBffResp resp = state.resp;
            if (resp == null) {
                return;
            }
            MixStyle style = resp.style;
            if (style == null) {
                return;
            }
            BackgroundStyle bgStyle = style.bgStyle;
            if (bgStyle == null) {
                return;
            }
            MixShopVerticalAssem assem2 = assem;
            // Both the light and the dark colour must be non-empty before any decoration is
            // recoloured.
            if (bgStyle.lightColor.length() <= 0 || bgStyle.darkColor.length() <= 0) {
                return;
            }
            RecyclerView resultView2 = assem2.resultList;
            if (resultView2 == null) {
                resultView2 = null;
            }
            Context context = resultView2.getContext();
            if (context == null) {
                return;
            }
            RecyclerView recyclerView = assem2.resultList;
            if (recyclerView == null) {
                recyclerView = null;
            }
            int count = recyclerView.getItemDecorationCount();
            boolean applied = false;
            // The loop ends at the first BackgroundColorDecoration it finds, so any later
            // decorations keep their colour.
            for (int i = 0; i < count && !applied; i++) {
                RecyclerView recyclerView2 = assem2.resultList;
                if (recyclerView2 == null) {
                    recyclerView2 = null;
                }
                RecyclerView.ItemDecoration decoration = recyclerView2.getItemDecorationAt(i);
                if (decoration != null &&
                        decoration instanceof BackgroundColorDecoration) {
                    BackgroundColorDecoration decoration2 = (BackgroundColorDecoration) decoration;
                    decoration2.applyServerBgColor((Context) context, bgStyle.lightColor, bgStyle.darkColor);
                    applied = true;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final List<MixSearchItem> filter(List<MixSearchItem> list) {
        // The placeholder lives on the assem, so removing it and later replacing it changes state
        // the assem holds.
        list.remove(assem.placeholderItem);
        MixShopVerticalAssem assem2 = assem;
        // Reports the flattened card list to the page view model
        if (!list.isEmpty()) {
            // Each card with non-null cardData contributes its bizType under biz_type and its
            // itemId under item_id.
            h cardArray = new h();
            for (MixSearchItem item : list) {
                SearchResultBase card = item.cardData;
                if (card != null) {
                    n cardJson = new n();
                    cardJson.LJJIFFI(card.bizType, "biz_type");
                    cardJson.LJJII("item_id", card.itemId);
                    cardArray.LJJ(cardJson);
                }
            }
            MixPageController controller = assem2.pageController;
            if (controller != null) {
                MixPageViewModel model = controller.pageViewModel;
                if (model != null) {
                    n info = new n();
                    info.LJJ("itemList", cardArray);
                    // The entries are stored as itemList under flatten_info; nothing is reported
                    // when the controller or view model is missing.
                    model.putExtraInfo(info, "flatten_info");
                }
            }
        }
        MixPageController chunkController = assem2.pageController;
        // Stays null if any link from the controller to the chunk store is missing, which skips
        // the placeholder step.
        CopyOnWriteArrayList<SearchResultItem2> chunks = null;
        if (chunkController != null) {
            MixPageViewModel model2 = chunkController.pageViewModel;
            if (model2 != null) {
                MixEventDispatcher dispatcher = model2.eventDispatcher;
                if (dispatcher != null) {
                    MixChunkStore store = dispatcher.chunkStore;
                    if (store != null) {
                        chunks = store.chunks;
                    }
                }
            }
        }
        int index2 = 0;
        if (chunks != null && !chunks.isEmpty()) {
            // Adds the placeholder item for the first chunk of type 4, 9 or 20
            for (SearchResultItem2 chunk : chunks) {
                long chunkType = chunk.chunkType;
                if (chunkType != 4L && chunkType != 9L && chunkType != 20L) {
                    continue;
                }
                // Only the first chunk of type 4, 9 or 20 counts, and no placeholder is added when
                // the list already ends with a card whose bizType is 1006.
                MixSearchItem lastItem = CollectionUtils.lastOrNull(list);
                if (lastItem != null) {
                    SearchResultBase card = lastItem.cardData;
                    if (card != null && card.bizType == 1006) {
                        break;
                    }
                }
                MixShopVerticalAssem assem3 = assem2;
                MixSearchItemDiffCallback item = new MixSearchItemDiffCallback();
                item.cardData = new MixSearchDiffPayloadItem();
                item.style = new MixStyle(0.0f, null, null, null, 1, false);
                // The new placeholder is stored on the assem before it is appended, so the next
                // filter call removes this exact instance.
                assem3.placeholderItem = item;
                list.add(assem2.placeholderItem);
                break;
            }
        }
        MixPageController indexController = assem2.pageController;
        // Falls back to an empty list when any link from the controller to the chunk store is
        // null.
        List indices = Collections.emptyList();
        if (indexController != null) {
            MixPageViewModel model3 = indexController.pageViewModel;
            if (model3 != null) {
                MixEventDispatcher dispatcher3 = model3.eventDispatcher;
                if (dispatcher3 != null) {
                    MixChunkStore store3 = dispatcher3.chunkStore;
                    if (store3 != null) {
                        indices = store3.getFirstScreenItemIndices();
                    }
                }
            }
        }
        // Without store indices, the positions of items whose bizType is in NINE_SET are used
        // instead; for example, if only the items at positions 1 and 3 match, the result is [1,
        // 3].
        if (indices.isEmpty()) {
            ArrayList list2 = new ArrayList();
            for (MixSearchItem item : list) {
                int nextIndex = index2 + 1;
                // Stops the scan by throwing if the running position has wrapped negative.
                if (index2 < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                Integer index = index2;
                int indexValue = index.intValue();
                Set set = IntegerSets.NINE_SET;
                SearchResultBase card = item.cardData;
                Integer bizType = card != null ? Integer.valueOf(card.bizType) : null;
                if (CollectionUtils.contains(set, bizType)) {
                    list2.add(index);
                }
                index2 = nextIndex;
            }
            indices = list2;
        }
        if (!indices.isEmpty()) {
            MixPageController reorderController = assem2.pageController;
            if (reorderController != null) {
                reorderController.reorderItems(indices);
            }
            // Unlike MixItemFilter, the biz view model comes from getMixShopBizVM2(); its pending
            // indexes are cleared and refilled with exactly this call's indices.
            ArrayList list3 = (ArrayList) assem2.getMixShopBizVM2().pendingIndexes;
            list3.clear();
            list3.addAll(indices);
        }
        // The input list itself is returned after the in-place changes.
        return list;
    }
}
