/*
 * Fetches one live feed page for the given argument and converts it into a FeedItemList, filling
 * defaults wherever the response or its nested parts are missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.LiveAwemeData;
import com.ss.android.ugc.aweme.feed.LiveAwemeList;
import com.ss.android.ugc.aweme.feed.LogPb;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.toptab.repo.LiveFeedApi;

import java.util.List;

public final class LiveFeedFetcher implements LiveFeedSource {

    @Override
    public FeedItemList fetchLiveFeedList(String str) {
        try {
            LiveAwemeData liveFeedData;

            // get() is called on what fetchLiveFeedList returns, and the value is cast to
            // LiveAwemeData; a null value flows through to the defaults below.
            liveFeedData = (LiveAwemeData) LiveFeedApi.API.fetchLiveFeedList(str).get();

            LiveAwemeList liveAwemeList = null;
            if (liveFeedData != null) {
                liveAwemeList = liveFeedData.data;
            }

            FeedItemList result = new FeedItemList();
            List items = null;
            if (liveAwemeList != null) {
                items = liveAwemeList.items;
            }
            result.setItems(items);
            // With no list in the response, hasMore stays 0 and items stays null.
            int hasMore = 0;
            if (liveAwemeList != null) {
                hasMore = liveAwemeList.hasMore;
            }
            result.hasMore = hasMore;
            LogPb logPb;
            String requestId;
            if (liveAwemeList == null || (logPb = liveAwemeList.logPb) == null || (requestId = logPb.imprId) == null) {
                // Any missing link in list, logPb or imprId gives an empty request id rather than
                // null.
                requestId = "";
            }
            result.setRequestId(requestId);
            return result;
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it only ends the method for
            // the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
