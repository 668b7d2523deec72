/*
 * Builds one Retrofit client for the game feed API against the live API host when the object is
 * first used, then exposes a bottom bar feed request that runs on the IO scheduler and delivers on
 * the main thread.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.mix.game.api.GameFeedMixApi
import webcast.api.game.FeedRequestParams

object GameFeedRequests {
    private val api: GameFeedMixApi = run {
        val factory = ServiceManager.get().getService(IRetrofitFactory::class.java)
        factory
            .createBuilder("https://" + pluggableSpi(ILiveOuterService::class.java)?.getLiveConfigService()?.getApiHost())
            .build()
            .retrofit
            .create(GameFeedMixApi::class.java)
    }

    fun fetchBottomBarFeed(params: FeedRequestParams) = run {
        AppConfig2.commonParams
        // A single retry allows up to two attempts, and any error left after that becomes the
        // value from ErrorConsumer6.INSTANCE, so subscribers get no error event.
        api
            .requestBottomBarFeed(params)
            .subscribeOn(IoScheduler2.io())
            .retry(1L)
            .onErrorReturn(ErrorConsumer6.INSTANCE)
            .observeOn(MainScheduler.mainThread())
    }
}
