/*
 * Handles a click on a floating search item. It first opens the item's route URL, then acts by
 * item type. Type 1004 applies the stored JSON params to the floating layer and wraps any throw
 * into a result that is then discarded. Type 1008 logs a cart entrance click built from three
 * sources: the search enter params, the search id in the view model's query data, and the cart
 * badge count. Other types do nothing more.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.router.SmartRouter;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffItem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import kotlin.Unit;

public final class MixFloatingCartClickListener implements View.OnClickListener {
    public final MixFloatingLayerAssem assem;
    public final String url;
    public final SearchBffItem item;
    public final n params;

    public MixFloatingCartClickListener(MixFloatingLayerAssem assem,
                                        String url,
                                        SearchBffItem item,
                                        n params,
                                        ClickContext clickContext) {
        this.assem = assem;
        this.url = url;
        this.item = item;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        // The route opens before the type check, so every click navigates, even for types that log
        // nothing.
        SmartRouter.buildRoute(assem.getContext_2(), url).open();
        int type = item.type;
        if (type == 1004) {
            try {
                assem.applyParams(params);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
            return;
        }
        if (type != 1008) {
            return;
        }

        // Badge count shown by the cart view inside the clicked layout
        Integer count = null;
        if (v instanceof FrameLayout) {
            ViewGroup group = (ViewGroup) v;
            int childCount = group.getChildCount();
            // Only direct children are scanned and the first CartPosition wins; a view that is not
            // a FrameLayout, or no match, leaves count null.
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child instanceof CartPosition) {
                    count = ((CartPosition) child).getCount();
                    break;
                }
            }
        }

        SearchResultParam param = assem.searchResultParam;
        SearchParams2 searchEnterParams = param != null ? param.getSearchEnterParam() : null;
        n bffData = assem.getViewModel().queryLiveData.getValue();
        String searchId = bffData != null ? JsonUtils14.getString(bffData, "search_id") : null;
        // Missing query data or a missing search_id is sent as an empty string.
        if (searchId == null) {
            searchId = "";
        }

        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("EVENT_ORIGIN_FEATURE", "TEMAI");

        String pageName = searchEnterParams != null ? searchEnterParams.getPageName() : null;
        // Falls back to goods_search when there are no enter params or no page name.
        builder.putSanitized("page_name", pageName != null ? pageName : "goods_search");

        // previous_page prefers getPreviousPage and falls back to the entrance source; both stay
        // null when there are no enter params.
        String previousPage = null;
        if (searchEnterParams != null) {
            previousPage = searchEnterParams.getPreviousPage();
            if (previousPage == null) {
                previousPage = searchEnterParams.getEnterSearchFrom();
            }
        }

        builder.putSanitized("previous_page", previousPage);
        builder.putSanitized("enter_from", searchEnterParams != null ? searchEnterParams.getEnterSearchFrom() : null);
        builder.putSanitized("notice_type", "black_number");
        // Value comes first and key second here, the reverse of putSanitized; count may still be
        // null at this point.
        builder.putObject(count, "notice_number");
        builder.putSanitized("cart_entrance", "search_float_cart");
        builder.putSanitized("search_id", searchId);
        MixEventLogger.logEvent("tiktokec_cart_entrance_click", builder.params);
    }
}
