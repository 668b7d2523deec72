/*
 * Shows a promotion bubble for a live room's icon slot after another widget reports a state
 * change, fetching the bubble content from the network at most once per instance. onSlotCreated
 * records the room id, owner id and slot view model, then subscribes to PromotionFrequencyRegistry
 * under the "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE" key. Each change event with state 3 launches
 * requestAndShow on an IO scope. requestAndShow stores bubbleStr and bubbleType from the result
 * and hands off to setEducationBubbleOnBackGround on the main dispatcher. Later triggers reuse the
 * stored strings without a new request. onDestroy cancels the scope and removes the subscription.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.PromotionHighLightApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.SeaLiveBagIconEducationBubbleSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EducationBubbleWidget(
    private val roomProvider: () -> Room?,
    private val trafficSourceProvider: () -> Map<String, String>?,
    private val paramStoreProvider: () -> EventHelper3,
) : ShopBagListener, PromotionCountListener {
    private var room: Room? = null
    private var slotViewModel: IIconSlot.SlotViewModel? = null
    /**
     * Keeps the listener from being added twice across repeated onSlotCreated calls, and tells
     * onDestroy whether there is anything to remove.
     */
    private var isRegistered = false
    private var hasShown = false

    private var isRequesting = false
    /**
     * Once true, it stays true for the life of the instance, so every later trigger skips the
     * fetch and reuses bubbleStr and bubbleType.
     */
    private var isNetworkRequested = false
    /**
     * Runs the coroutines launched from onCountChanged off the main thread, so requestAndShow must
     * switch to Dispatchers.Main itself before touching the UI.
     */
    private val scope = CoroutineScopeFactory.create(Dispatchers.IO)
    /**
     * Stays empty until onSlotCreated finds a room; it is the registry key and the request's room
     * id.
     */
    private var roomIdStr: String = ""
    private var ownerUserId: String = ""
    private var bubbleStr: String = ""
    private var bubbleType: String = ""
    /**
     * Read once when the widget is constructed, so later changes to the setting do not affect this
     * instance.
     */
    val educationConfig: SeaLiveBagIconEducationBubbleSetting.SeaLiveBagIconEducationBubbleConfig =
        SeaLiveBagIconEducationBubbleSetting.configLazy.value

    @SuppressLint("UnsafeOptInUsageError", "LogConditional")
    private fun otherCardShow(): Boolean {
        val widgetState =
            PromotionFrequencyRegistry.getCount(
                roomIdStr,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
            )
        logEducation("otherCardShow, pinCardWidgetState = $widgetState")
        return widgetState == 2 || widgetState == 5
    }

    @SuppressLint("LogConditional")

    suspend fun requestAndShow(promotionType: Int?) {
        // A second call that arrives while a fetch is still in flight returns here, as does any
        // call once hasShown is true.
        if (hasShown || isRequesting) {
            logEducation("requestAndShow, hasShown=$hasShown, isRequesting=$isRequesting")
            return
        }
        logEducation("requestAndShow, tryRequest, isNetworkRequested=$isNetworkRequested")
        if (isNetworkRequested) {
            // 已请求过
            withContext(Dispatchers.Main) {
                setEducationBubbleOnBackGround()
            }
            return
        }
        // Set before the suspending fetch, so a trigger that comes in while the fetch is pending
        // sees it at the guard above.
        isRequesting = true
        val trafficSource = TrafficSourceUtils.trafficSourceOf(
            trafficSourceProvider()?.get("traffic_source_list"),
        )
        logEducation("requesting")
        // Translates the caller's promotion type into the request's type: 1 or 2 becomes 3, 3
        // becomes 4, and anything else, including null, gives null and sends no request.
        val mapPromotionType = when (promotionType) {
            1, 2 -> 3
            3 -> 4
            else -> {
                null
            }
        }
        // Any exception is logged and treated the same as an empty result, so the bubble path
        // below still runs with empty strings.
        val result = try {
            if (mapPromotionType != null) {
                PromotionHighlightRepo.fetchPromotionHighlight(
                    service = PromotionHighLightApi.DEFAULT,
                    roomIdStr = roomIdStr,
                    creatorIdStr = ownerUserId,
                    listenSource = trafficSource,
                    promotionType = mapPromotionType,
                )
            } else {
                null
            }
        } catch (e: Exception) {
            logEducation("request exception! $e")
            null
        }
        // A result that is null or not successful gives no data, so both strings fall back to
        // empty.
        val data = if (result?.isSuccess == true) {
            result.data
        } else {
            null
        }
        // Marked even when the request failed or was skipped, so a failure is never retried and
        // later triggers reuse the empty strings.
        isNetworkRequested = true // 请求后看是否展示气泡
        isRequesting = false
        bubbleStr = data?.bubbleStr ?: ""
        bubbleType = data?.bubbleType ?: ""
        logEducation("request finished, bubbleStr=$bubbleStr, bubbleType=$bubbleType")
        withContext(Dispatchers.Main) {
            setEducationBubbleOnBackGround()
        }
    }
    @SuppressLint("LogConditional")
    override fun onCountChanged(stateChange: Int, widgetName: String?, promotionType: Int?, source: String?) {
        logEducation("onStateChange, stateChange=$stateChange, widgetName=$widgetName")
        // Only state 3 starts a show attempt. Because every such event launches a new coroutine,
        // duplicates are filtered by the flags in requestAndShow.
        if (3 == stateChange) {
            logEducation("onStateChange close widget and try show")
            CoroutineLauncher.launch(scope) {
                requestAndShow(promotionType)
            }
        }
    }

    override fun onSlotCreated(vm: IIconSlot.SlotViewModel, context: SlotContext) {
        room = roomProvider()
        roomIdStr = room?.idStr.orEmpty()
        // roomIdStr is already stored at this point. When there is no room or no id, the view
        // model is not kept and no listener is added.
        val cRoom = room ?: return
        if (cRoom.idStr == null) return
        ownerUserId = cRoom.ownerUserId.toString()
        slotViewModel = vm
        logEducation("meetInitCondition, config=$educationConfig")

        logEducation("registerWidgetStateListener, canShow=${!hasShown}")
        if (!hasShown && !isRegistered) {
            logEducation("registerWidgetStateListener startRegister")
            PromotionFrequencyRegistry.addListener(
                roomIdStr,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
                this,
            )
            isRegistered = true
        }
    }

    override fun onStart() {
    }

    override fun onCreate(bundle: Bundle?) {
    }

    override fun onProductNumChange(productNum: Int) {
    }

    override fun onAudiencePermissionChanged(isAvailable: Boolean) {
    }

    override fun onDispose() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onShopBagIconDrawableLoaded() {
    }

    override fun onExposure(exposureTag: String?) {
    }

    override fun prepareToShow(contentState: Map<String, Any?>?, callback: ShowCallback?) {
    }

    override fun onClick(id: Long, id2: String?, clickSource: Map<String, Any?>?, eventId: String?) {
    }

    override fun onDestroy() {
        // The scope is cancelled first, so a pending request stops before the subscription is
        // removed.
        CoroutineScopeFactory.cancel(scope, null)
        if (isRegistered) {
            logEducation("unregisterWidgetStateListener")
            PromotionFrequencyRegistry.removeListener(
                roomIdStr,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
                this,
            )
            isRegistered = false
        }
    }

    companion object {
        private fun logEducation(message: String) {
            Logger.log("education_bubble : $message")
        }

        val educationRepo: Keva = Keva.getRepo("ecommerce_live_shop_bag_education_bubble_repo")
    }
}
