/*
 * Opens nearby live rooms from a cached feed response and drives the nearby loading screen while
 * data arrives. openRoom acts only on Room items: it tags the option with enter-from, enter method
 * and the nearby log flag, then hands it to the host watch service. prepareNearby first posts 0 to
 * LoadNearbyLoadingChannel and starts NearbyLoadingActivity. It may then fetch location before
 * suspending until the data source reports. It ends by posting 1 or 2 to the same channel.
 */
package app.ui

import android.content.Intent
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.feed.api.LoadNearbyLoadingChannel
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object NearbyNavigator {
    @JvmStatic
    fun openFirstRoom(nearbyData: NearbyDataSource?, enterFrom: String, host: HostActivity) {
        nearbyData?.currentResponse?.let {
            if (it.data.isNotEmptyCollection()) {
                // Always opens the first item; jumpToNearby uses this when no valid tapped
                // position is available.
                openRoom(it, 0, enterFrom, host)
            }
        }
    }

    @JvmStatic
    fun openRoom(
        response: BaseListResponse<FeedItem, FeedExtra>,
        position: Int,
        enterFromMerge: String,
        host: HostActivity
    ) {
        if (!response.data.isNotEmptyCollection()) {
            return
        }

        val data = response.data
        val item: FeedItem? = ListProtector.get(data, position)
        val extra = response.extra
        val item2 = item?.item

        // The call ends with no effect for non-Room items or a null option from the feed service.
        if (item2 is Room) {
            ServiceLocator.getCallComposer(ILiveFeedApiService::class.java)
                .MV(position, data, extra)?.let { option ->
                    option.mRoomsData.apply {
                        this.enterFromMerge = enterFromMerge
                        enterMethod = "nearby_module"
                    }

                    option.mLogData.apply {
                        isNearby = 1
                    }

                    ServiceLocator.getCallComposer(IHostWatch::class.java)
                        .watchLive(host, option)
                }
        }
    }

    suspend fun prepareNearby(
        host: HostActivity,
        nearbyData: NearbyDataSource?,
        needLocation: Boolean
    ) {
        DataChannelGlobal.LLILLJJLI.dG2(LoadNearbyLoadingChannel::class.java, 0)
        val intent = Intent(host, NearbyLoadingActivity::class.java)
        RouterPageMonitor.INSTANCE.dispatcher
            .dispatchActivityOpReached(host, intent, "Context_startActivity_1")
        // The intent passes through the page monitor and preprocessor before it is started. The
        // loading activity is therefore already showing while location and data are awaited.
        IntentPreprocessor.process(intent, host)
        ActivityStarter.startActivity(
            host, intent,
            ActivityStartToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqAzznwM09kHjFOVmfpktchKgq3uj48Y/4e0IblArIhb46qViP9ZQ==", null)
        )

        if (needLocation) {
            // Suspends until LocationResultCallback reports. On failure, the channel gets its
            // final state from whatever data is already cached, and no wait for fresh data
            // happens.
            val response = suspendCancellableCoroutine<Boolean> { con ->
                ServiceLocator.getCallComposer(IHostAppContext::class.java)
                    .fetchLocation("global_live", "nearby_live", LocationResultCallback(con), null)
            }

            if (!response) {
                val noData = nearbyData?.currentResponse?.data.isNullOrEmpty()

                // 1 when nearby data is present, 2 when there is none
                DataChannelGlobal.LLILLJJLI
                    .dG2(LoadNearbyLoadingChannel::class.java, if (noData) 2 else 1)
                return
            }
        }

        suspendCancellableCoroutine<Unit> { con ->
            val disposable = nearbyData?.subscribe(3) {
                con.resume(Unit)
            }
            con.invokeOnCancellation { disposable?.dispose() }
            if (nearbyData == null) con.resume(Unit)
        }

        // Example: a source holding five items posts 1, while an empty or null source posts 2.
        val noData = nearbyData?.currentResponse?.data.isNullOrEmpty()

        // 1 when nearby data is present, 2 when there is none
        DataChannelGlobal.LLILLJJLI
            .dG2(LoadNearbyLoadingChannel::class.java, if (noData) 2 else 1)
    }
}
