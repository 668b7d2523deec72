/*
 * Success consumer for one feed request. It carries that request's hero id, entry values, start
 * time, load type, params and callback, logs the result, and forwards everything to
 * GameLiveBottombarFeedProvider.handleFeedResponse.
 */
package app.ui

import com.bytedance.android.livesdk.model.Extra
import com.bytedance.android.livesdk.model.FeedItem

private const val TAG = "GameLiveBottombarFeedProvider"

internal class FeedFetchCallback<T>(
    val heroId: Long,
    val enterFromMerge: String?,
    val enterMethod: String?,
    val startTime: Long,
    val loadType: String,
    val params: Map<String, String>?,
    val callback: LiveResultCallback?
) : Consumer2 {
    override fun accept(res: Any?) {
        // A null result passes through the cast unchanged.
        res as Pair<List<FeedItem>, Extra>?
        Logger.i(TAG, "fetchFeedData[heroId=$heroId] API success, result: ${res?.first?.size} items, hasMore=${res?.second?.hasMore} result:{$res}")
        GameLiveBottombarFeedProvider.handleFeedResponse(heroId, res, enterFromMerge, enterMethod, startTime, loadType, params, callback)
    }
}
