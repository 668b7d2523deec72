/*
 * Observer for the streamed public-post response, which arrives as numbered FeedItemList chunks.
 * Chunk 1 is reported as the small package and chunk 0 as the big one. Chunk 0 goes to the waiting
 * emitter, or, when there is no emitter, into the model's publishing posts and handler.
 * stageHolder is a one-element array shared with the request task, so the stage advanced in onNext
 * is the one onFailed later reports. On a stream error, the same request is replayed through the
 * owner's fetchAsync.
 */
package app.ui;

import Y.ACallableS403S0100000_10;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.profile.business.profile.tab.api.ProfileTabApi;

import java.util.ArrayList;
import java.util.List;

// 공개 게시물 스트리밍 데이터 수신 observer
public final class PublicPostStreamObserver implements ChunkObserver {

    public final ProfileAwemeModel owner;
    /**
     * Mutable cell whose element 0 holds the RequestStage ordinal charged to a failure; it is read
     * and written across callbacks.
     */
    public final int[] stageHolder;
    /**
     * May be null, and its presence decides which chunk-0 path runs.
     */
    public final FeedEmitter emitter;

    /**
     * The request arguments from here down are kept to replay the identical fetch in onFailed;
     * feedParam also supplies the sort type checked in onNext.
     */
    public final FeedParam feedParam;
    public final boolean isRefresh;
    public final String cursor;
    public final int queryType;
    public final long lastTime;
    public final long maxTime;
    public final int count;
    public final String pageToken;
    public final int scene;
    public final int sortType;
    public final boolean isFirst;
    public final String secUid;
    public final String extra;
    public final int chunkSize;
    public final int pageSize;

    public PublicPostStreamObserver(ProfileAwemeModel owner,
                                    int[] stageHolder,
                                    FeedEmitter emitter,
                                    FeedParam feedParam,
                                    boolean isRefresh,
                                    String cursor,
                                    int queryType,
                                    long lastTime,
                                    long maxTime,
                                    int count,
                                    String pageToken,
                                    int scene,
                                    int sortType,
                                    boolean isFirst,
                                    String secUid,
                                    String extra,
                                    int chunkSize,
                                    int pageSize) {
        this.owner = owner;
        this.stageHolder = stageHolder;
        this.emitter = emitter;

        this.feedParam = feedParam;
        this.isRefresh = isRefresh;
        this.cursor = cursor;
        this.queryType = queryType;
        this.lastTime = lastTime;
        this.maxTime = maxTime;
        this.count = count;
        this.pageToken = pageToken;
        this.scene = scene;
        this.sortType = sortType;
        this.isFirst = isFirst;
        this.secUid = secUid;
        this.extra = extra;
        this.chunkSize = chunkSize;
        this.pageSize = pageSize;
    }

    @Override
    public void onComplete() {
        int hint = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("AwemeModel", "fetPublicPostChunk onComplete");
    }

    @Override
    public void onFailed(Throwable throwable) {

        // The fallback fetch runs first, with the same arguments and true as the last one. The
        // failure is then reported under whatever stage stageHolder holds, for example BIG_PACKAGE
        // once chunk 1 has arrived.
        owner.fetchAsync(isRefresh, cursor, queryType, lastTime, maxTime, count,
                pageToken, scene, sortType, isFirst, secUid, extra, chunkSize, pageSize, true);

        ComponentCache.report(true, stageHolder[0],
                false, Boolean.FALSE, throwable,
                owner.mListQueryType, Boolean.FALSE);

        int hint = OptimizerHelper.blackDenseRegionValue;
        // throwable must be non-null, since its message is read here.
        Logger3.error("AwemeModel",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("fetPublicPostChunk stream error, msg: ")
                        .append(throwable.getMessage())
                        .append(" cause: ")
                        .append(throwable.getCause())));
    }

    @Override
    public void onNext(Object obj) {
        FeedItemList itemList = (FeedItemList) obj;
        // A null chunk is ignored without any report.
        if (itemList == null) {
            return;
        }

        // This branch has no return, but the chunk-0 checks below cannot match it, so handling
        // ends here.
        if (itemList.chunkIndex == 1) {
            int hint = OptimizerHelper.blackDenseRegionValue;
            Logger3.info("AwemeModel", "fetPublicPostChunk chunk index 1");
            ProfileTabApi.handleFeedItemList(itemList, false);
            ComponentCache.report(true, RequestStage.SMALL_PACKAGE.ordinal(),
                    true, Boolean.FALSE, null,
                    owner.mListQueryType, Boolean.FALSE);
            // After this, a later stream error or disposed emitter is reported as a BIG_PACKAGE
            // failure instead of the stage the task set first.
            stageHolder[0] = RequestStage.BIG_PACKAGE.ordinal();
        }

        if (itemList.chunkIndex == 0 && emitter == null) {
            // 게시 중인 항목 업데이트
            int hint = OptimizerHelper.blackDenseRegionValue;
            Logger3.info("AwemeModel", "fetPublicPostChunk chunk index 0");
            List<Aweme> list = itemList.getItems();
            // Missing items become an empty list, so the publishing-post update still runs.
            if (list == null) {
                list = new ArrayList<>();
            }

            if (FeatureFlagsHolder.isEnabled()) {
                String userId = owner.userId;
                Object lock = ProfileAwemeCache.lock;
                ProfileAwemeCacheManager.addPublishingAwemes(userId, list);
            } else {
                owner.appendPublishingAwemes(list);
            }

            // 보류 중인 사용자와 owner가 같고 정렬 타입이 다르면 처리 생략
            if (owner.pendingUserId.equals(owner.userId)) {
                // Unlike the chunk consumer, the sort type here comes from feedParam rather than
                // from the sortType field.
                int currentSortType = feedParam.getSortType();
                if (currentSortType != EnterFromProvider2.getDefaultSortType()) {
                    owner.pendingUserId = owner.userId;
                    return;
                }
            }

            // The id is set on both paths, so unless userId changes, a later chunk 0 with a
            // non-default sort type takes the skip above.
            owner.pendingUserId = owner.userId;

            // The chunk is posted to the owner's handler first; the BIG_PACKAGE success report
            // follows.
            TaskExecutor2.getInstance().post(owner.mHandler, new ACallableS403S0100000_10(itemList, 17), 0);
            ComponentCache.report(true, RequestStage.BIG_PACKAGE.ordinal(),
                    true, Boolean.FALSE, null,
                    owner.mListQueryType, Boolean.FALSE);
            return;
        }

        // With an emitter, chunk 0 completes the emitter stream and does not touch publishing
        // posts or pendingUserId.
        if (itemList.chunkIndex == 0 && emitter != null) {
            int hint = OptimizerHelper.blackDenseRegionValue;
            Logger3.info("AwemeModel",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("emitter: ")
                            .append(emitter)
                            .append("isDisposed: ")
                            .append(emitter.isDisposed())));

            // A disposed emitter gets an error instead, and the failure is reported under the
            // current stageHolder stage.
            if (!emitter.isDisposed()) {
                emitter.onNext(itemList);
                emitter.onComplete();
                ComponentCache.report(true, RequestStage.BIG_PACKAGE.ordinal(),
                        true, Boolean.FALSE, null,
                        owner.mListQueryType, Boolean.FALSE);
            } else {
                Exception ex = new Exception("isDisposed");
                emitter.onError(ex);
                ComponentCache.report(true, stageHolder[0],
                        false, Boolean.FALSE, ex,
                        owner.mListQueryType, Boolean.FALSE);
            }
        }
    }
}
