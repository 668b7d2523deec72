/*
 * Loads board effects for a panel key under the fixed panel "tiktok_live_boards", through either a
 * plain category fetch or a remote fetch that also sends recommendation event parameters. Both
 * paths end in toLiveEffects, which turns the returned category page into tagged LiveEffect
 * objects and replaces that category's group in boardCache.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class BoardStore : BoardSource<EffectGroup<LiveEffect>> {

    @JvmField
    val boardCache = CopyOnWriteArrayList<EffectGroup<LiveEffect>>()

    @JvmField
    val effectRepository = BoardEffectRepository()

    suspend fun fetchBoard(panelKey: String): List<LiveEffect> {
        val categoryPage = effectRepository.fetchCategory("tiktok_live_boards", panelKey)
        return categoryPage.toLiveEffects(panelKey)
    }

    suspend fun fetchRemoteBoard(panelKey: String): List<LiveEffect> {
        // The request time is recorded before the parameters are built, so it is set even if
        // building them fails.
        LiveSettings.boardRequestTime.set(System.currentTimeMillis())
        val extra = LinkedHashMap<String, Any>()
        try {
            // Event parameters are sent only from the preview or broadcast page; on any other page
            // extra stays empty.
            if (isPreviewPage() || isBroadcastPage()) {
                val eventParams = JSONObject()
                eventParams.putOpt("from", if (isPreviewPage().isTrue()) 1 else 0)
                eventParams.putOpt(
                    "scene",
                    ServiceLocator.getService(IBroadcastService::class.java).getBroadcastScene()
                )
                eventParams.putOpt("role", if (isPreviewPage() || isBroadcastPage()) 0 else 1)
                eventParams.putOpt("number_of_audience", AudienceStats.audienceCount)
                val room =
                    DataChannelGlobal.getData(RoomSetting::class.java) as Room?
                room?.getCreateTime()?.also { liveTime ->
                    eventParams.putOpt("live_duration_seconds", TimeUtils.serverTimeMillis() / 1000 - liveTime)
                }
                val feParams = JSONObject()
                // The event parameters are nested as a JSON string inside another JSON object,
                // which is itself stored as a string under "extra".
                feParams.putOpt("effect_recommend", eventParams.toJsonString())
                extra["extra"] = feParams.toJsonString()
            }
        } catch (e: Throwable) {
        }
        val fetchCategoryWithExtra = effectRepository.fetchCategoryWithExtra(
            panelKey = "tiktok_live_boards",
            categoryKey = panelKey,
            categoryVersion = 0,
            cursor = 0,
            count = 0,
            effectVersion = "0",
            extra = extra
        )
        // Only the category page in the first element of the returned pair is used.
        return fetchCategoryWithExtra.first.toLiveEffects(panelKey)
    }

    fun CategoryPageModel?.toLiveEffects(panelKey: String): List<LiveEffect> {
        // Falls back to panelKey when the page or its category data is null.
        val categoryKey = this?.categoryEffects?.category_key ?: panelKey
        return (this?.categoryEffects?.effects
            ?.map { effect ->
                LiveEffectMapper.fromEffect(effect).apply {
                    setSourcePanel("tiktok_live_boards")
                    setCategory(categoryKey)
                    EffectTypeChecker.updateType(1, this)
                }
            } ?: emptyList()).also { effects ->
            boardCache.firstOrNull { it.categoryKey == categoryKey }?.let { boardCache.remove(it) }
            boardCache.add(EffectGroup("tiktok_live_boards", effects, categoryKey))
        }
    }
}
