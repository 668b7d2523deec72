/*
 * Handles getECSearchHistory. It finds the search suggest sub-page ability from the view of the
 * bridge context, reads its history list, and answers with a SearchHistoryResult holding one
 * SearchHistoryWord per entry. Any missing link in that chain, or a throw while reading it, ends
 * the call with a failure instead. Each model it creates is tied to the container ID of the bridge
 * context when a context exists.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestSubPageAbility;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public final class GetSearchHistoryMethod2 extends GetSearchHistoryMethodBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        List<SearchHistory> historyList;
        // Only the lookup of the history list is guarded; a failure there is reported and treated as "no list"
        try {
            // The bridge context may be null, so each use below reads it again and checks it
            // again.
            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            if (bridgeSdkContext != null) {
                View view = bridgeSdkContext.getView();
                if (view != null) {
                    // The ability is looked up in the scope derived from the view, so a view
                    // without that ability yields a null list.
                    ISearchSuggestSubPageAbility ability = AbilityManager.get(AbilityScope.fromView(view, null), ISearchSuggestSubPageAbility.class, null);
                    historyList = ability != null ? ability.getHistoryList() : null;
                } else {
                    historyList = null;
                }
            } else {
                historyList = null;
            }
        } catch (Throwable th) {
            ErrorReporter22.report(th);
            historyList = null;
        }
        // An empty list is not a failure: it takes the success path and yields an empty
        // historyList.
        if (historyList == null) {
            BridgeCallbacks.fail(completionBlock, 0, "ec search history list is null", null, 4);
            return;
        }
        BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
        XBaseModel xBaseModelCreate = ModelFactory.create(SearchHistoryResult.class, bridgeSdkContext2 != null ? bridgeSdkContext2.getContainerID() : null);
        SearchHistoryResult searchHistoryResult = (SearchHistoryResult) xBaseModelCreate;
        List<SearchHistory> list = historyList;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SearchHistory searchHistory : list) {
            BridgeSdkContext bridgeSdkContext3 = IBridgeSdkContext;
            // Each word gets its own model, created with the current container ID, and then takes
            // the keyword of its entry.
            XBaseModel xBaseModelCreate2 = ModelFactory.create(SearchHistoryWord.class, bridgeSdkContext3 != null ? bridgeSdkContext3.getContainerID() : null);
            ((SearchHistoryWord) xBaseModelCreate2).setWord(searchHistory.keyword);
            arrayList.add((SearchHistoryWord) xBaseModelCreate2);
        }
        searchHistoryResult.setHistoryList(arrayList);
        // xBaseModelCreate and searchHistoryResult are the same object, so the list set above is
        // in the result that is sent.
        completionBlock.onSuccess((XBaseResultModel) xBaseModelCreate, "");
    }
}
