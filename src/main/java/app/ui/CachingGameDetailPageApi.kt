/*
 * Implements GameDetailPageApi so that some game detail requests are served through
 * MixRequestCache in place of the service returned by ServiceLocator12. The home request checks
 * only whether pageType is in the enable list of GameLivePartnershipMixNetCacheConfig. The live
 * feed, videos and videos tab requests also need a card entry of the matching class, checked
 * through isCardEnabled. On the cache path the arguments are wrapped in a request object, its URL
 * is built and added to urlSet, and MixRequestCache.fetch supplies the call. The match list,
 * hashtag, register, translate and keyed home methods delegate unconditionally to the located
 * service.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixNetCacheConfig
import webcast.api.game_station.GameDetailHotHashtagResponse
import webcast.api.game_station.GameDetailTranslateResponse
import webcast.api.game_station.GameDetailVideosResponse
import webcast.api.game_station.GameDetailVideosTabResponse
import webcast.api.game_station.GameRegisterResponse
import webcast.api.game_station.LiveFeedResponse

/**
 * pageType is read on every gate check, so changing this var switches which enable entry applies
 * to later calls.
 */
class CachingGameDetailPageApi(var pageType: Int) : GameDetailPageApi {
    /**
     * Holds the URL of each request sent down the cache path; because it is a set, repeating the
     * same request adds no second entry. The set is created on the first access to value.
     */
    val urlSet: Lazy<MutableSet<String?>> = LazyFactory2.createValue(LinkedSetFactory())

    /**
     * True only when pageType is listed in config.enable and at least one cardConfig entry has
     * this cardClass with enable set. For example, enable [1] with pageType 2 returns false before
     * any card entry is examined. getConfig() is called on every check.
     */
    fun isCardEnabled(cardClass: String?): Boolean {
        val config = GameLivePartnershipMixNetCacheConfig.getConfig()
        if (!config.enable.contains(pageType)) return false
        for (c in config.cardConfig) {
            if (c!!.cardClass == cardClass && c.enable) return true
        }
        return false
    }

    override fun requestAnchorGameDetailHomeV2(
        gameId: Int,
        language: String?,
        platform: String?,
        cursor: String?,
        gameTagId: String?,
        source: String?,
        authorId: String?,
        crossGame: String?,
        tabType: String?,
        itemId: String?,
        roomId: String?
    ): ApiCall2<ExtraBaseResponse<RawGameDetailHomeResponse.ResponseData>> {
        // This gate checks pageType against config.enable. When it is off, the live call gets
        // timeout(2L) and is observed on the main scheduler.
        if (!GameLivePartnershipMixNetCacheConfig.getConfig().enable.contains(pageType)) {
            // On the fallback path the located service performs the request; getInstance() runs
            // before getService here, as on every delegating path in this class.
            ServiceLocator12.getInstance()
            val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
            return service.requestAnchorGameDetailHomeV2(
                gameId, language, platform, cursor, gameTagId, source, authorId,
                crossGame, tabType, itemId, roomId
            ).timeout(2L)
                .observeOn(MainScheduler.get())
        }

        // The arguments pass to GameDetailHomeRequest in the same order as the parameters, and the
        // same object goes to UrlBuilder and to MixRequestCache.fetch.
        val req = GameDetailHomeRequest(
            gameId,
            language,
            platform,
            cursor,
            gameTagId,
            source,
            authorId,
            crossGame,
            tabType,
            itemId,
            roomId
        )
        urlSet.value.add(UrlBuilder.buildUrl(req))
        // fetch is typed loosely, so its result is cast to this method's call type; each cached
        // method pairs its own request class with its own return type in this way.
        return MixRequestCache.fetch(req) as ApiCall2<ExtraBaseResponse<RawGameDetailHomeResponse.ResponseData>>
    }

    override fun requestGameDetailHomeV2DataByKey(
        cacheKey: String?,
        gameId: Int,
        language: String?,
        platform: String?,
        cursor: String?,
        gameTagId: String?,
        source: String?,
        authorId: String?,
        crossGame: String?,
        tabType: String?,
        itemId: String?,
        roomId: String?
    ): ApiCall2<ExtraBaseResponse<RawGameDetailHomeResponse.ResponseData>> {
        // Keyed home requests bypass both the cache and the config gates, unlike
        // requestAnchorGameDetailHomeV2.
        ServiceLocator12.getInstance()
        val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
        return service.requestGameDetailHomeV2DataByKey(
            cacheKey, gameId, language, platform, cursor, gameTagId, source,
            authorId, crossGame, tabType, itemId, roomId
        )
    }

    override fun requestEsportsMatchList(
        gameId: String?,
        roomId: Long,
        authorId: Int,
        tabId: Int,
        cursor: Int
    ): ApiCall2<String> {
        ServiceLocator12.getInstance()
        val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
        return service.requestEsportsMatchList(gameId, roomId, authorId, tabId, cursor)
    }

    override fun requestLiveFeed(
        startTime: String?,
        sort: String?,
        gameDate: Int,
        gameTagId: Int,
        source: String?,
        category: Int,
        gameId: String?
    ): ApiCall2<ExtraBaseResponse<LiveFeedResponse.ResponseData>> {
        // This method is gated per card: it needs both the page type and an enabled live_card
        // entry. Unlike the home and videos tab fallbacks, this delegated call gets no timeout and
        // no main-scheduler observation.
        if (!isCardEnabled("live_card")) {
            ServiceLocator12.getInstance()
            val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
            return service.requestLiveFeed(
                startTime, sort, gameDate, gameTagId, source, category, gameId
            )
        }

        // LiveFeedRequest takes gameDate first and gameTagId before sort, an order that differs
        // from the method's parameters, so keep the positions in step when editing.
        val req = LiveFeedRequest(
            gameDate, startTime, gameTagId, sort, source, category, gameId
        )
        urlSet.value.add(UrlBuilder.buildUrl(req))
        return MixRequestCache.fetch(req) as ApiCall2<ExtraBaseResponse<LiveFeedResponse.ResponseData>>
    }

    override fun requestAnchorGameDetailVideos(
        params: MutableMap<String?, String?>
    ): ApiCall2<ExtraBaseResponse<GameDetailVideosResponse.ResponseData>> {
        // This shares the videos_card gate with requestGameDetailVideosTab, so one config entry
        // switches both to or from the cache. This fallback adds no timeout.
        if (!isCardEnabled("videos_card")) {
            ServiceLocator12.getInstance()
            val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
            return service.requestAnchorGameDetailVideos(params)
        }
        // The params map is wrapped as given; PageDataConsumer builds such a map from a serialized
        // GameDetailVideosRequest.
        val req = AnchorVideosRequest(params)
        urlSet.value.add(UrlBuilder.buildUrl(req))
        return MixRequestCache.fetch(req) as ApiCall2<ExtraBaseResponse<GameDetailVideosResponse.ResponseData>>
    }

    override fun requestAnchorGameDetailHashTags(
        gameId: String?,
        language: String?,
        offset: Int,
        count: Int
    ): ApiCall2<ExtraBaseResponse<GameDetailHotHashtagResponse.ResponseData>> {
        ServiceLocator12.getInstance()
        val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
        return service.requestAnchorGameDetailHashTags(gameId, language, offset, count)
    }

    override fun requestGameStationRegister(
        channel: String?,
        status: Boolean,
        anchorId: String?,
        gameId: String?,
        action: String?,
        gameType: String?,
        roomId: String?,
        authorId: String?,
        recommendRanks: String?
    ): ApiCall2<ExtraBaseResponse<GameRegisterResponse.ResponseData>> {
        ServiceLocator12.getInstance()
        val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
        return service.requestGameStationRegister(
            channel, status, anchorId, gameId, action, gameType, roomId, authorId,
            recommendRanks
        )
    }

    override fun requestGameDetailTranslate(
        sourceId: Long,
        sourceType: Long,
        fromLang: String?,
        extra: String?
    ): ApiCall2<ExtraBaseResponse<GameDetailTranslateResponse.ResponseData>> {
        ServiceLocator12.getInstance()
        val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
        return service.requestGameDetailTranslate(sourceId, sourceType, fromLang, extra)
    }

    override fun requestGameDetailVideosTab(
        gameId: String?,
        gameTagId: String?
    ): ApiCall2<ExtraBaseResponse<GameDetailVideosTabResponse.ResponseData>> {
        // Like the home request, this fallback adds timeout(2L) and main-scheduler observation to
        // the delegated call.
        if (!isCardEnabled("videos_card")) {
            ServiceLocator12.getInstance()
            val service = ServiceLocator12.getService(GameDetailPageApi::class.java)
            return service.requestGameDetailVideosTab(gameId, gameTagId)
                .timeout(2L)
                .observeOn(MainScheduler.get())
        }
        val req = GameDetailVideosTabRequest(gameId, gameTagId)
        urlSet.value.add(UrlBuilder.buildUrl(req))
        return MixRequestCache.fetch(req) as ApiCall2<ExtraBaseResponse<GameDetailVideosTabResponse.ResponseData>>
    }
}
