/*
 * Connects the container's search callbacks to the host's MixShopContainerVerticalAssem. Errors,
 * tracking and page info are passed straight through, and a load start triggers a full-page
 * refresh tagged as a page-retry click. A successful result is announced to the vertical search
 * context before debug info is shown. The start and state-change hooks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.SearchApiResult;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.ISearchVerticalContext;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ContainerRefreshCallback implements SearchCallback {
    public final PageBinding host;

    public ContainerRefreshCallback(PageBinding host) {
        this.host = host;
    }

    @Override
    public final void onError(Integer num, Throwable th) {
        this.host.assem.handleSearchError(num, th);
    }

    @Override
    public final void onSearchStart() {
    }

    @Override
    public final Function0<MixPageInfo> getPageInfo() {
        // Returns the assem's supplier itself, not its value, so the caller gets whatever the
        // supplier yields when it is called.
        return this.host.assem.pageInfoSupplier;
    }

    @Override
    public final void onStateChange(SearchResultState searchResultState, SearchRequest searchRequest, boolean z) {
    }

    @Override
    public final void onSuccess(SearchApiResult searchApiResult, SearchResultState searchResultState) {
        MixShopContainerVerticalAssem assem = this.host.assem;
        // The search context is looked up in the assem's ability scope on every success. When none
        // is registered, the result is not announced but debug info is still shown.
        ISearchVerticalContext iSearchVerticalContext = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), ISearchVerticalContext.class, null);
        if (iSearchVerticalContext != null) {
            SearchResultParam searchResultParam = assem.getSearchResultParam();
            String keyword = searchResultParam != null ? searchResultParam.getKeyword() : null;
            SearchTab searchTab = SearchTab.SHOP;
            SearchResultParam searchResultParam2 = assem.getSearchResultParam();
            JSONObject jSONObject = assem.baseEventParams;
            String groupId;
            // A null baseEventParams falls back to an empty group id, and optString already gives
            // an empty string for a missing key.
            if (jSONObject == null || (groupId = jSONObject.optString("group_id")) == null) {
                groupId = "";
            }
            EcSearchRequestParam ecSearchRequestParam = assem.searchRequestParams;
            // The source is null when searchRequestParams is not set, and the search param is
            // passed on even if null.
            iSearchVerticalContext.onSearchResult(keyword, searchApiResult, searchTab, searchResultParam2, groupId, ecSearchRequestParam != null ? ecSearchRequestParam.getSource() : null);
        }
        assem.showDebugInfo(searchResultState);
    }

    @Override
    public final void onLoadStart() {
        this.host.assem.refresh(RefreshType.FULL_PAGE_REFRESH.getValue(), UserInteractionType.USER_INTERACTION_TYPE_CLICK_PAGE_RETRY.getValue(), null);
    }

    @Override
    public final void onTrack(int i, Map<String, String> map) {
        this.host.assem.onTrack(i, map);
    }
}
