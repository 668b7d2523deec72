/*
 * Callback contract for a screen that hosts a nearby-live feed, covering load lifecycle, refresh,
 * reset, position and scale. Of these callbacks, jumpToNearby calls only onDataLoaded.
 */
package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem

interface NearbyListener {
    fun onLoadStart()
    
    fun onDataLoaded(response: BaseListResponse<FeedItem, FeedExtra>?)

    fun onLoadEnd()

    fun setPosition(position: Int?)

    fun onRefresh()

    fun getEndScale(): Float

    fun onLiveSetup(action: () -> Unit)

    fun onReset()
}
