package app.ui;

import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride;

import kotlin.jvm.functions.Function1;

/**
 * 说明：探索话题 Feed 的请求接口。
 */
public interface ExploreTopicFeedSource extends Operator2 {
  /**
   * 方法：按加载类型请求探索话题 Feed 数据。
   * @param loadType 加载类型
   * @param requestOverride 覆盖参数
   * @param callback 回调
   */
  Object requestChunk(FeedLoadType4 loadType,
                      long chunkId,
                      String region,
                      String language,
                      ExploreTopicFeedRequestOverride requestOverride,
                      Function1 callback,
                      SuspendContinuationImpl continuation);
}
