/*
 * Handles two global mix events for the host page. A download request sent by this same page opens
 * the game task panel, using a jump built from the CTA data in the page's shared game info. A
 * download completion sent by another page for the same game_id refetches game detail. Payloads
 * arrive as the typed event, inside a MixEventWrapper, or as wrapped JSON that is reparsed with
 * Gson. onRegister must run before any event can arrive, and gameKeys must be filled first, or a
 * refetch does nothing beyond reporting an empty result.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GameDownloadResultParam
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.base.GlobalMixEventBase
import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class GameDownloadService(host: BaseMixPageHost): GameDetailPageCallbacks, GlobalMixEventListener {
    private val TAG = "GameDownloadService"
    /**
     * Holds the show callbacks added through the interface methods; ListenerSetFactory builds the
     * set only on the first add or remove.
     */
    val listeners: Lazy<MutableSet<Function1<in JSONObject, Unit>>> = lazy(ListenerSetFactory())
    val host: MixCard = host
    /**
     * Keys joined into the detail request; while the set is empty, requestGameDetailByKeys sends
     * no request and reports an empty JSONObject instead.
     */
    var gameKeys: Set<String> = emptySet()

    override fun addOnShowListener(e: Function1<in JSONObject, Unit>) {
        listeners.value.add(e)
    }

    override fun removeOnShowListener(e: Function1<in JSONObject, Unit>) {
        listeners.value.remove(e)
    }

    override fun onRegister() {
        // Both names must be registered here, since onMixEvent acts only on these two event names
        // and ignores any other.
        GlobalMixEventCenter.addListener("gamePartnershipMixViewDownload", this)
        GlobalMixEventCenter.addListener("gamePartnershipMixViewDownloadCompletion", this)
    }

    /**
     * Detaches this object from GlobalMixEventCenter, so onMixEvent is no longer reached after the
     * page is torn down.
     */
    override fun onUnregister() = GlobalMixEventCenter.removeListener(this)

    override fun onMixEvent(eventName: String?, mixEvent: MixMarker?) {
        //处理游戏下载结果事件
        if (eventName == "gamePartnershipMixViewDownloadCompletion") {
            // Normalizes the payload. A wrapped GameDownloadResultParam is used as is, wrapped
            // JSON is serialized and reparsed, and a bare marker is cast; a parse exception, an
            // empty JSON string or any other type gives null.
            val params = when {
                mixEvent == null -> null
                mixEvent is MixEventWrapper -> {
                    when (val data = mixEvent.event) {
                        is GameDownloadResultParam -> data
                        is JsonObjectWrapper -> {
                            runCatching {
                                val json = ViewJsonUtils.toJsonString(data.getJson())
                                if (json.isNullOrEmpty()) {
                                    null
                                } else {
                                    GsonProvider.get().fromJson<GameDownloadResultParam?>(json, object : TypeToken<GameDownloadResultParam?>() {}.getType())
                                }
                            }.getOrNull()
                        }
                        else -> null
                    }
                }
                else -> mixEvent as? GameDownloadResultParam
            }
            val eventParams = params
            if (eventParams == null) {
                MixLogger.w(TAG, "onGlobalEvent GAME_DOWNLOAD_RESULT_NOTIFICATION param is null")
                return
            }

            // Only completions raised by another page are handled; when from equals this page's
            // from, the event falls through with no action and no log.
            if (eventParams.from != host.page.from) {
                val gameId = MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_id")
                if (gameId.isNullOrEmpty()) {
                    MixLogger.w(TAG, "handleGameDownloadResultEvent gameId is empty")
                    return
                }
                // The refetch runs only when the finished game is the one this page shows; for
                // example, page game_id "12" and event gameId "12" match.
                if (gameId == eventParams.gameId) {
                    MixLogger.i(TAG, "handleGameDownloadResultEvent begin")
                    val success: Function1<JSONObject?, Unit?> = DownloadSuccessLogger()
                    val failure: Function0<Unit>? = DownloadResultFailureLogger()
                    requestGameDetailByKeys(failure, success)
                } else {
                    MixLogger.w(TAG, "handleGameDownloadResultEvent gameId not match")
                }
            }
        } else if (eventName == "gamePartnershipMixViewDownload") {
            val params = when {
                mixEvent == null -> null
                mixEvent is MixEventWrapper -> {
                    when (val data = mixEvent.event) {
                        is GameDownloadRequestEvent -> data
                        is JsonObjectWrapper -> {
                            runCatching {
                                val json = ViewJsonUtils.toJsonString(data.getJson())
                                if (json.isNullOrEmpty()) {
                                    null
                                } else {
                                    GsonProvider.get().fromJson<GameDownloadRequestEvent?>(json, object : TypeToken<GameDownloadRequestEvent?>() {}.getType())
                                }
                            }.getOrNull()
                        }
                        else -> null
                    }
                }
                else -> mixEvent as? GameDownloadRequestEvent
            }
            // Typing the value as GlobalMixEventBase is enough here, since only its from field is
            // read below.
            val eventParams: GlobalMixEventBase? = params

            if (eventParams == null) {
                MixLogger.w(TAG, "onGlobalEvent GAME_DOWNLOAD_REQUEST param is null")
                return
            }

            // Unlike completions, a request is handled only when this same page sent it, so other
            // pages listening on the bus do not open their own panels.
            if (eventParams.from != host.page.from) {
                return
            }

            // Takes the page's shared map, stored in the host adapter under the share handle's
            // key, and reads its game_info entry. A missing handle, a detached host, non-map data
            // or a wrongly typed entry all give null.
            val game = (MixDataHelper.getShareHandle(host.page)?.run {
                val hostRef = this.host ?: return@run null
                hostRef.adapter.getData(key) as? ConcurrentHashMap<String, Any>
            })?.let { shareData ->
                shareData["game_info"] as? GameStationGameInfo
            }

            if (game == null) {
                MixLogger.w(TAG, "handleGameDownloadRequestEvent gameInfo is null")
                return
            }

            val ctaInfo = game.gameCtaInfo
            if (ctaInfo == null) {
                MixLogger.w(TAG, "handleGameDownloadRequestEvent ctaInfo is null")
                return
            }

            MixLogger.i(TAG, "handleGameDownloadRequestEvent begin")
            // showConfirmDialog asks the resolver to turn the CTA info into jump parameters; the
            // two loggers are passed on as the success and failure callbacks.
            showConfirmDialog(CtaJumpResolver(ctaInfo, 5), DownloadRequestSuccessLogger(), DownloadRequestFailureLogger())
        }
    }

    override fun showConfirmDialog(switcher: JumpResolver, onSuccess: Function0<Unit>?, onFailure: Function0<Unit>?) {
        // Both wrappers go into JumpResultListener, which hands them the jump outcome;
        // DownloadStarter also receives this service along with both callbacks.
        val jumpNextListener = DownloadStarter(this, onSuccess, onFailure)
        val inspectorJumpNavigator = JumpFailureCallback(onFailure)
        val jumpParams = switcher.resolve(host.page)
        // If IGamePartnershipService is not registered or returns no task panel, navigate is
        // skipped and neither onSuccess nor onFailure runs.
        ServiceRegistry.getService(IGamePartnershipService::class.java)?.getGameTaskPanel()?.navigate(
            host.page.context,
            jumpParams,
            JumpResultListener(jumpNextListener, inspectorJumpNavigator)
        )
    }

    fun requestGameDetailByKeys(onFailure: Function0<Unit>?, onSuccess: Function1<JSONObject?, Unit?>) {
        val key = gameKeys
        // An empty key set completes at once, on the calling thread, with an empty JSONObject and
        // no request.
        if (key.isEmpty()) {
            onSuccess.invoke(JSONObject())
        } else {
            MixApiProvider.findService(host, GameDetailPageApi::class.java).also {
                // Keys go out as one comma-separated string; for example, {"a", "b"} becomes
                // "a,b".
                val s = key.joinToString(",")
                // 取不到 scene 时使用 99
                val sceneValue = MixDataHelper.getDataHandle(host.page)?.run {
                    val hostRef = this.host ?: return@run null
                    (hostRef.adapter.getData(this.key) as? ConcurrentHashMap<String, Any>)?.get("scene")
                }
                // A missing data handle, a detached host, an absent map or a non-Int scene such as
                // the string "3" all fall back to 99.
                val scene = sceneValue as? Int ?: 99

                // Each page field is read from the data handle at call time. The request
                // subscribes on MainScheduler and is observed on ObserveScheduler; the success
                // consumer receives this service and onSuccess, and the failure consumer receives
                // onFailure.
                it.requestGameDetailHomeV2DataByKey(s, scene, MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "room_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "ad_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "item_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "author_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_tag_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "task_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "promote_task_type"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "log_extra"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "extra_params"))
                    .subscribeOn(MainScheduler.get())
                    .observeOn(ObserveScheduler.get())
                    .subscribe(GameDownloadSuccessConsumer(this, onSuccess), GameDownloadFailureConsumer(onFailure))
            }
        }
    }
}
