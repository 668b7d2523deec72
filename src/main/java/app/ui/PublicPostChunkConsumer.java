/*
 * Success handler for a chunked public-post request. It stores the publishing posts from the
 * received FeedItemList, either in the shared ProfileAwemeCache keyed by user id or in the model's
 * own list, then posts the list to the model's handler and reports the request stage. The model's
 * pendingUserId is updated on every call and decides whether the list is delivered.
 */
package app.ui;

import Y.ACallableS404S0100000_12;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.ArrayList;
import java.util.List;

// 공개 게시물 청크 Consumer
public final class PublicPostChunkConsumer implements Consumer2 {

    public final ProfileAwemeModel model;
    public final String userId;
    public final int sortType;
    public final boolean isRetry;
    public final boolean checkChunkEnd;

    public PublicPostChunkConsumer(ProfileAwemeModel model,
                                   String userId,
                                   int sortType,
                                   boolean isRetry,
                                   boolean checkChunkEnd) {
        this.model = model;
        this.userId = userId;
        this.sortType = sortType;
        this.isRetry = isRetry;
        this.checkChunkEnd = checkChunkEnd;
    }

    @Override
    public void accept(Object obj) {
        ProfileAwemeModel model = this.model;
        String userId = this.userId;
        int sortType = this.sortType;
        boolean isRetry = this.isRetry;
        boolean checkChunkEnd = this.checkChunkEnd;
        FeedItemList feedItemList = (FeedItemList) obj;

        List<Aweme> list = feedItemList.getItems();
        // Missing items become an empty list, so the publishing-post update still runs.
        if (list == null) {
            list = new ArrayList<>();
        }

        if (FeatureFlagsHolder.isEnabled()) {
            Object lock = ProfileAwemeCache.lock;
            ProfileAwemeCacheManager.addPublishingAwemes(userId, list);
        } else {
            model.appendPublishingAwemes(list);
        }

        // pendingUserId must be non-null here. When it already equals the model's user id and the
        // sort type is not the default, the call records the id and stops: nothing is posted or
        // reported.
        if (model.pendingUserId.equals(model.userId)
                && sortType != EnterFromProvider2.getDefaultSortType()) {
            model.pendingUserId = model.userId;
            return;
        }

        model.pendingUserId = model.userId;

        TaskExecutor2.getInstance().post(model.mHandler, new ACallableS404S0100000_12(feedItemList, 16), 0);

        // Retry outcomes are reported as a REQUEST_RETRY success and skip the chunk-end report
        // below.
        if (isRetry) {
            ComponentCache.report(
                    false,
                    RequestStage.REQUEST_RETRY.ordinal(),
                    true,
                    Boolean.FALSE,
                    null,
                    model.mListQueryType,
                    Boolean.TRUE
            );
            return;
        }

        // The NO_CHUNK_END_SUCCESS report needs all three conditions: another user's profile,
        // query type 1, and checkChunkEnd set.
        if (!StoryFeedHelper.isCurrentUser(userId)
                && model.mListQueryType == 1
                && checkChunkEnd) {
            ComponentCache.report(
                    false,
                    RequestStage.NO_CHUNK_END_SUCCESS.ordinal(),
                    true,
                    Boolean.FALSE,
                    null,
                    model.mListQueryType,
                    Boolean.FALSE
            );
        }
    }
}
