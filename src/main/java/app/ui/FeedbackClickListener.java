/*
 * Handles a click on a feedback entry. It first dismisses the open sheet, if there is one. It then
 * reads the last search id and keyword from the search bar's page state and the entry source from
 * its config, and adds them to the given feedback URL together with fixed search and text types.
 * The resulting URL is opened through a web view route with the navigation bar hidden.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ellipsis.EcSearchBarEllipsisAssem;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class FeedbackClickListener implements View.OnClickListener {

    public final EcSearchBarEllipsisAssem assem;
    public final String url;

    public FeedbackClickListener(EcSearchBarEllipsisAssem assem, String str) {
        this.assem = assem;
        this.url = str;
    }

    @Override
    public final void onClick(View v) {
        // sheetView is null when no sheet is showing, and the dismiss step is then skipped.
        View view = this.assem.sheetView;
        final View rootView = view;
        if (rootView != null) {
            String pageId = TuxSheet._pnsPageId;
            DialogUtils.setViewDismissCallback(rootView, CloseAction.INSTANCE);
        }

        AssemHost host = this.assem;
        Context context = host.getContext();
        String url = this.url;
        SearchTreeEntry scopeIndex0 = AbilityRegistry.getScope(host);
        // The same context ability is looked up twice: here for the static search config, and
        // below for the mutable page state.
        ISearchBarContextAbility searchContext = AbilityRegistry.getAbility(scopeIndex0, ISearchBarContextAbility.class, null);

        SearchBarData searchBarData = searchContext != null ? searchContext.getSearchConfig() : null;

        ISearchBarContextAbility stateAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(host), ISearchBarContextAbility.class, null);
        SearchBarMutableData mutableData = stateAbility != null ? stateAbility.getSearchPageState() : null;

        // When an ability or its data is missing, the matching value is null; the pair is still
        // added to the map.
        Pair<String, String>[] entries = new Pair[]{
                new Pair("search_id", (mutableData != null) ? mutableData.lastSearchId : null),
                new Pair("search_type", "shop"),
                new Pair("search_keyword", mutableData != null ? mutableData.searchKeyword : null),
                new Pair("enter_from", searchBarData != null ? searchBarData.enterFrom : null),
                new Pair("text_type", "panel_filter_search_feedback")
        };

        Map<String, String> mutableMap = MapUtilsKt.mutableMapOf(entries);

        // Parameters already present in the URL are not overwritten
        String resultUrl;
        Uri uri = UriProtector.parse(url);
        // If the URL cannot be parsed or the builder is unavailable, resultUrl stays null and the
        // web view route is still opened with that null url.
        if (uri != null) {
            Set<String> queryParams = UriProtector.getQueryParameterNames(uri);
            Uri.Builder builder = uri.buildUpon();
            if (builder != null) {
                for (Map.Entry<String, String> entry : mutableMap.entrySet()) {
                    // For example, a URL whose query already holds search_type=mall keeps that
                    // value, and only the other four keys are appended.
                    if (!queryParams.contains(entry.getKey())) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                Uri built = builder.build();
                resultUrl = built != null ? built.toString() : null;
            } else {
                resultUrl = null;
            }
        } else {
            resultUrl = null;
        }

        SmartRoute route = SmartRouter.buildRoute(context, "aweme://webview/");
        route.withParam("url", resultUrl);
        route.withParam("hide_nav_bar", "1");
        route.open();
    }
}
