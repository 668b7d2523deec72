/*
 * Feed filter named friend_recommend_card that asks a weakly held controller to insert a
 * recommended-user card into the page, at an index kept across calls. The page items are wrapped
 * in an AwemeTrackedList tied to the collector. The context's Aweme source is held in
 * pendingAwemes during the call and cleared on each exit path after the query type 8 check.
 */
package app.ui;

import app.lambda.RecUserCardCallback;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.lang.ref.Reference;
import java.util.List;

// 让 RecUserBigCardController 在 feed 中插入推荐用户大卡片
public final class RecUserCardFilter implements FeedFilter2 {
    /**
     * Static, so every instance shares it. It starts at -1; query types 1 and 3 set it to 0 and
     * type 2 increments it. Example: types 1, 2, 2 give indexes 0, 1, 2, and a type 2 before any 1
     * or 3 gives 0.
     */
    public static int cardIndex = -1;
    public List<Aweme> pendingAwemes;

    @Override
    public final String getName() {
        return "friend_recommend_card";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (context.queryType == 8) {
            return;
        }
        pendingAwemes = context.awemeSource;
        AwemeTrackedList trackedList = new AwemeTrackedList(feedItemList.getItems(), collector);
        feedItemList.setItems(trackedList);

        int queryType = context.queryType;
        List<Aweme> items = feedItemList.getItems();
        if (items != null && !items.isEmpty()) {
            Reference<FeedItemPicker> controllerRef = WeakRefHolderRegistry.holder.ref;
            if (controllerRef != null) {
                FeedItemPicker controller = (FeedItemPicker) controllerRef.get();
                // A cleared reference logs an error, while a null reference skips insertion
                // without logging.
                if (controller == null) {
                    int region = OptimizerHelper.blackDenseRegionValue;
                    Logger3.logError("FEED_UR_DOWNGRADE", "[ERROR] tryInsertRecommendUserCard - recUserBigCardController is null");
                } else {
                    LoggerDelegate2 loggerDelegate2 = LoggerDelegate2.debugLogger;
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("[FeedFetchModel] queryType = ");
                    sb.append(queryType);
                    sb.append(" and aweme size is ");
                    sb.append(items.size());
                    loggerDelegate2.d("TTRecUser", StringBuilderUtils.build(sb));
                    // 按 queryType 计算插卡位置，其他类型不插卡
                    if (queryType == 1) {
                        cardIndex = 0;
                    } else if (queryType == 2) {
                        cardIndex++;
                    } else if (queryType == 3) {
                        cardIndex = 0;
                    } else {
                        // Other query types return without inserting and leave cardIndex
                        // unchanged.
                        pendingAwemes = null;
                        return;
                    }
                    RecUserCardCallback recUserCardCallback = new RecUserCardCallback(this, 13);
                    int index = cardIndex;
                    String requestId = feedItemList.getRequestId();
                    controller.insertCard(index, items, requestId, recUserCardCallback);
                }
            }
        }
        // Reached after insertCard returns, or when the page is empty or no controller is
        // available.
        pendingAwemes = null;
    }
}
