/*
 * Bridge method that answers a feed search state query. It reads the anchor text from the common
 * feed service and the search history from the search service. It writes both into a FeedParams
 * model and reports success with an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchService;

import unnamed.AbsFeedSearchStateMethodIDL;

public final class FeedSearchStateHandler extends AbsFeedSearchStateMethodIDL {
  @Override
  public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext bridgeContext) {
    String fromGroupId = ServiceManager.get().getService(ICommonFeedApiService.class).getAnchorText();
    // Null and empty anchor text both become an empty string; the history is passed on exactly as
    // returned.
    if (fromGroupId == null || fromGroupId.length() == 0) fromGroupId = "";
    String historyList = ServiceManager.get().getService(ISearchService.class).getSearchHistory();
    XBaseModel result = ModelFactory.create(AbsFeedSearchStateMethodIDL.FeedParams.class, null);
    AbsFeedSearchStateMethodIDL.FeedParams feedParams = (AbsFeedSearchStateMethodIDL.FeedParams) result;
    feedParams.setFromGroupId(fromGroupId);
    feedParams.setHistoryList(historyList);
    // Any call that reaches this line succeeds; no failure path is ever reported.
    callback.onSuccess((XBaseResultModel) result, "");
  }
}
