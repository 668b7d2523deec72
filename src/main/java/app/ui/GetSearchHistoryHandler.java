/*
 * Bridge method that returns the stored search history. It reads every history entry, wraps each
 * keyword in a SearchWordModel, and sends a SearchHistoryListModel holding them through the
 * completion block. Each model is created for the current container id, or for null when no bridge
 * SDK context exists. Any exception is logged and reported, and a failure callback is sent only
 * when the exception has a message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 获取搜索历史记录处理器
 * <p>
 * 返回用户的搜索历史列表
 */
public final class GetSearchHistoryHandler extends BridgeMethodBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        try {
            // Get search history
            List searchHistoryList = HistoryFactory.getInstance(null).getAll();

            // Convert to SearchWordModel list
            List wordList = (ArrayList) CollectionUtils4.nonNullCopy(searchHistoryList);
            // Results go into a new list; this loop does not change the history list it iterates.
            ArrayList wordListNew = new ArrayList();
            // The returned words keep the order in which getAll returned the entries.
            Iterator historyIterator = wordList.iterator();
            while (historyIterator.hasNext()) {
                SearchHistory history = (SearchHistory) historyIterator.next();
                String containerId = null;
                BridgeSdkContext sdkContext = IBridgeSdkContext;
                if (sdkContext != null) {
                    containerId = sdkContext.getContainerID();
                }
                Class wordModelClass = SearchWordModel.class;
                Object wordModel = ModelFactory.create(wordModelClass, containerId);
                ((SearchWordModel) wordModel).setWord(history.keyword);
                // Only the keyword is copied; no other SearchHistory field reaches the bridge
                // result.
                wordListNew.add(wordModel);
            }

            // Build result model
            String containerId2 = null;
            BridgeSdkContext sdkContext2 = IBridgeSdkContext;
            if (sdkContext2 != null) {
                containerId2 = sdkContext2.getContainerID();
            }
            Class historyListModelClass = SearchHistoryListModel.class;
            Object historyListModel = ModelFactory.create(historyListModelClass, containerId2);
            ((SearchHistoryListModel) historyListModel).setHistoryList(wordListNew);

            // Return result
            completionBlock.onSuccess((XBaseResultModel) historyListModel, "");
        } catch (Exception e) {
            BridgeLogger.error("GetSearchHistoryMethod", (Throwable) e);
            String message = e.getMessage();
            // An exception with a null message sends no callback at all.
            if (message != null) {
                BridgeCallbacks.callFailure(completionBlock, 0, message, null, 4);
            }
            // Reporting runs whether or not a failure callback was sent.
            ViewUtils5.reportError((Throwable) e);
        }
    }
}
