/*
 * Handles game pre-registration for the host page over two global mix events. A reserve request
 * sent by this page calls the station register endpoint, either reserving or cancelling. A reserve
 * completion sent by another page for the same game_id refetches game detail so this page can
 * update. Payloads are normalized the same way in both branches: typed, wrapped, or wrapped JSON
 * reparsed with Gson. onRegister must run before events are delivered. requestPermission is also
 * reachable through JsCallbackBridge, so it may be called without any event.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterRequestParam
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterResultParam
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class GamePreregisterService(host: BaseMixPageHost): JsCallbackBridge, GlobalMixEventListener {
    private val TAG = "GamePreregisterService"
    val host: MixCard = host
    /**
     * Success callbacks registered through the bridge; PreregisterListenerSetFactory creates the
     * set only when the first listener is added or removed.
     */
    val listeners: Lazy<MutableSet<Function1<in JSONObject, Unit>>> = lazy(PreregisterListenerSetFactory())
    /**
     * Keys sent with the detail refetch; the default empty set makes requestGameDetailByKeys
     * report an empty JSONObject without a request.
     */
    var gameKeys: Set<String> = emptySet()

    override fun registerOnSuccessListener(onSuccess: Function1<in JSONObject, Unit>) {
        listeners.value.add(onSuccess)
    }

    override fun removeOnSuccessListener(onSuccess: Function1<in JSONObject, Unit>) {
        listeners.value.remove(onSuccess)
    }

    override fun onRegister() {
        // onMixEvent reacts only to these two names, so any other event delivered here is dropped.
        GlobalMixEventCenter.addListener("gamePartnershipMixViewReserve", this)
        GlobalMixEventCenter.addListener("gamePartnershipMixViewReserveCompletion", this)
    }

    override fun onUnregister() {
        // Detaches this object from GlobalMixEventCenter so later reservation events no longer
        // reach it.
        GlobalMixEventCenter.removeListener(this)
    }

    override fun onMixEvent(eventName: String?, mixEvent: MixMarker?) {
        if (eventName == "gamePartnershipMixViewReserveCompletion") {
            // A wrapped GamePreregisterResultParam is taken directly and wrapped JSON is reparsed;
            // a null event, an empty JSON string, a Gson exception or an unknown type all become
            // null.
            val params = mixEvent?.let { event ->
                when (event) {
                    is MixEventWrapper -> {
                        when (val data = event.event) {
                            is GamePreregisterResultParam -> data
                            is JsonObjectWrapper -> {
                                runCatching {
                                    val json = ViewJsonUtils.toJsonString(data.getJson())
                                    if (json.isNullOrEmpty()) {
                                        null
                                    } else {
                                        GsonProvider.get().fromJson<GamePreregisterResultParam?>(json, object : TypeToken<GamePreregisterResultParam?>() {}.getType())
                                    }
                                }.getOrNull()
                            }
                            else -> null
                        }
                    }

                    else -> event as? GamePreregisterResultParam
                }
            }
            val eventParams = params
            if (eventParams == null) {
                MixLogger.w(TAG, "onGlobalEvent GAME_PREREGISTER_RESULT param is null")
                return
            }

            // Only reservations made elsewhere matter here; a result with this page's own from
            // goes to the log-only branch below.
            if (eventParams.from != host.page.from) {
                val gameId = MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_id")
                if (gameId.isNullOrEmpty()) {
                    MixLogger.w(TAG, "handleGamePreregisterResultEvent gameId is empty")
                    return
                }

                // The refetch runs only for the game this page shows, compared as strings; for
                // example, "12" against "012" does not match.
                if (gameId == eventParams.gameId) {
                    MixLogger.i(TAG, "handleGamePreregisterResultEvent begin")
                    val onSuccess: Function1<JSONObject?, Unit?> = ResultUpdateSuccessAction()
                    val onFailure: Function0<Unit>? = ResultUpdateFailureAction()
                    requestGameDetailByKeys(onFailure, onSuccess)
                } else {
                    MixLogger.w(TAG, "handleGamePreregisterResultEvent gameId not match")
                }
            } else {
                // This page's own result is only logged, so the page does not refetch detail for a
                // change it started itself.
                MixLogger.i(TAG, "handleGamePreregisterResultEvent ignore event send by self")
            }
        } else if (eventName == "gamePartnershipMixViewReserve") {
            val params = mixEvent?.let { event ->
                when (event) {
                    is MixEventWrapper -> {
                        when (val data = event.event) {
                            is GamePreregisterRequestParam -> data
                            is JsonObjectWrapper -> {
                                runCatching {
                                    val json = ViewJsonUtils.toJsonString(data.getJson())
                                    if (json.isNullOrEmpty()) {
                                        null
                                    } else {
                                        GsonProvider.get().fromJson<GamePreregisterRequestParam?>(json, object : TypeToken<GamePreregisterRequestParam?>() {}.getType())
                                    }
                                }.getOrNull()
                            }
                            else -> null
                        }
                    }

                    else -> event as? GamePreregisterRequestParam
                }
            }
            val eventParams = params

            if (eventParams == null) {
                MixLogger.w(TAG, "onGlobalEvent GAME_PREREGISTER_REQUEST param is null")
                return
            }

            // Requests from other pages are dropped, so only the page that raised the request
            // calls the register endpoint.
            if (eventParams.from != host.page.from) {
                MixLogger.i(TAG, "handleGamePreregisterRequestEvent ignore event send by other")
                return
            }

            // The game id comes from the page data rather than the event; a null or empty value
            // stops the request before any call is made.
            val gameId = MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_id")
            if (gameId.isNullOrEmpty()) {
                MixLogger.w(TAG, "handleGamePreregisterRequestEvent gameId is empty")
                return
            }

            MixLogger.i(TAG, "handleGamePreregisterRequestEvent begin")
            // PreregisterSuccessAction receives the request params, and
            // RequestPreregisterFailureAction serves as the failure path.
            val ok: Function0<Unit>? = PreregisterSuccessAction(eventParams)
            val err: Function0<Unit>? = RequestPreregisterFailureAction()
            // The flag is inverted: isRegister true sends isUnreserve false, which reserves, while
            // isRegister false sends true, which cancels.
            requestPermission(gameId, ok, err, isUnreserve = !eventParams.isRegister)
        }
    }

    override fun requestPermission(
        gameId: String,
        onSuccess: Function0<Unit>?,
        onFailure: Function0<Unit>?,
        isUnreserve: Boolean
    ) {
        // RequestPreregisterAction bundles this service, the caller's onSuccess and onFailure, the
        // reserve direction and gameId for use on a successful response.
        val success = RequestPreregisterAction(this@GamePreregisterService, onSuccess, isUnreserve, gameId, onFailure)
        // This local shadows the parameter, so from here on onFailure means the PreregisterLambda
        // around the caller's callback, and both subscribe consumers receive that wrapper.
        val onFailure = PreregisterLambda(onFailure)
        // The same endpoint both reserves and cancels depending on isUnreserve. Page fields are
        // read at call time, and the result is subscribed on MainScheduler and observed on
        // ObserveScheduler.
        MixApiProvider.findService(host, GameDetailPageApi::class.java).requestGameStationRegister(
                gameId,
                isUnreserve,
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "room_id"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "item_id"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "author_id"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_tag_id"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "task_id"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "log_extra"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "extra_params")
            )
            .subscribeOn(MainScheduler.get())
            .observeOn(ObserveScheduler.get())
            .subscribe(PreregisterSuccessConsumer(success, onFailure), PreregisterConsumer(onFailure))
    }

    fun requestGameDetailByKeys(onFailure: Function0<Unit>?, onSuccess: Function1<JSONObject?, Unit?>) {
        val key = gameKeys
        // With no keys, onSuccess gets an empty JSONObject synchronously and the method returns
        // without touching the network.
        if (key.isEmpty()) {
            onSuccess.invoke(JSONObject())
            return
        } else {
            MixApiProvider.findService(host, GameDetailPageApi::class.java).also {
                // Joins the keys with commas; for example, {"x", "y", "z"} becomes "x,y,z".
                val s = key.joinToString(",")
                // 取不到 scene 时使用 99
                val sceneValue = MixDataHelper.getDataHandle(host.page)?.run {
                    val hostRef = this.host ?: return@run null
                    (hostRef.adapter.getData(this.key) as? ConcurrentHashMap<String, Any>)?.get("scene")
                }
                // The scene is taken from the page's shared map; if the handle, the host, the map
                // or an Int value is missing, the request uses 99.
                val scene = sceneValue as? Int ?: 99

                // The success consumer receives this service with onSuccess, and the failure
                // consumer receives onFailure, both delivered on ObserveScheduler.
                it.requestGameDetailHomeV2DataByKey(s, scene, MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "room_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "ad_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "item_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "author_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "game_tag_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "task_id"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "promote_task_type"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "log_extra"), MixDataHelper.getDataString(MixDataHelper.getDataHandle(host.page), "extra_params"))
                    .subscribeOn(MainScheduler.get())
                    .observeOn(ObserveScheduler.get())
                    .subscribe(GamePreregisterSuccessConsumer(this, onSuccess), GamePreregisterFailureConsumer(onFailure))
            }
        }
    }
}
