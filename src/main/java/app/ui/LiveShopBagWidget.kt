/*
 * Runs the shopping-bag icon slot in a live room's viewer toolbar. prepareToShow reads the room
 * and pin-card params from the extras map and decides whether to show. bindSlot then fills the
 * slot view model, and live control messages, product counts and animation callbacks later update
 * that same view model. Most actions also send a step event tagged with the room, author and
 * current product count. A shrink animation's completion callback waits in pendingAnimEnd until
 * onShrinkDone, a newer animation or onDestroy runs it and clears it.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.model.message.TTLSLiveControlMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.drawable.TuxIconDrawable
import com.google.gson.Gson
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Collections
import java.util.Random

class LiveShopBagWidget : BaseLiveSlot(), ShopBagAnimCallback {
    private var isPinned = false
    /**
     * Callback from the latest onAnimStart, still waiting for its shrink animation to end; null
     * when none is pending.
     */
    private var pendingAnimEnd: (() -> Unit)? = null
    private var room: Room? = null
    private var slotViewModel: IIconSlot.SlotViewModel? = null
    /**
     * Null until prepareToShow reads it from the room; bindSlot sets visibility from it only when
     * it is known.
     */
    private var productCount: Int? = null
    private val pinCardState = PinCardStateHolder()
    private var routeUrl: String? = null
    /**
     * True only when the extras map holds the integer 1 under the auto-route key.
     */
    private var autoBagRouteEnabled = false
    private var autoAnchorProductId: String? = null
    private val gson by lazy { Gson() }
    private val random: Random by lazy { Random() }

    override val moduleName: String
        get() = "local_service"

    override fun onExposure(exposureScene: String) {
        reportStepEvent("StepExposure", JSONObject().apply {
            put("exposure_scene", exposureScene)
        })
        // slotContext is set in bindSlot, so the !! here throws if exposure is reported before
        // binding.
        val pageFinder = PageFinderFactory.fromContext(slotContext!!.context)
        EventReporter48.report(
            "ttls_live_shelf_icon_show", room?.idStr ?: "", room?.author()?.id?.toString() ?: "", pinCardState.secShelfId ?: "", pinCardState.secProductIds ?: "", pinCardState.pinCardShow, pinCardState.pinCardProductId, pinCardState.pinCardComponentId, pinCardState.pinCardShelfId, pinCardState.pinCardAnchorId, pinCardState.pinSource ?: "", pinCardState.pinProductId ?: "", BtmSDK.createReportParams("c46805.d96209", pageFinder), JSONObject().apply {
            // An unknown product count is reported as 0 in both fields.
            put("product_quantity", productCount ?: 0)
            put("valid_product_quantity", productCount ?: 0)
        }, PageFinderExtData(pageFinder)
        )
    }

    override fun onAnimStart(afterAnim: () -> Unit) {
        reportStepEvent("StepStartShrinkToBagAnim", JSONObject().apply {
            put("isVisible", slotViewModel?.visible?.value == true)
        })
        val vm = slotViewModel
        // When the slot is unbound or hidden there is nothing to animate, so the caller continues
        // at once instead of waiting for onShrinkDone.
        if (vm == null || vm.visible?.value != true) {
            afterAnim()
            return
        }
        // An earlier animation that never finished is released first so its caller is not left
        // waiting, then the new callback takes its place.
        pendingAnimEnd?.invoke()
        pendingAnimEnd = afterAnim
        vm.lottieResId = R.raw.tux_lottie_common_ttls_shopping_icon_shut
        vm.animCode = ShopBagAnimType.SHRINK_TO_BAG.code
        vm.playLottie?.value = true
    }

    override fun onShrinkDone() {
        reportStepEvent("StepAnimEndFinish", JSONObject())
        // Cleared before invoking, so a callback that starts another animation does not have
        // itself run a second time by onAnimStart.
        val afterAnim = pendingAnimEnd
        pendingAnimEnd = null
        afterAnim?.invoke()
    }

    override fun createIconDrawable(): TuxIconDrawable = IconDrawableBuilder().apply {
        iconRes = R.raw.icon_color_storefront_smile
    }.build(slotContext!!.context)

    override fun createThemedIconDrawable(): TuxIconDrawable = IconDrawableBuilder().apply {
        iconRes = R.raw.icon_storefront_smile
        colorAttribute = ThemeAttrResolver2.resolveColor(R.attr.eqh, slotContext!!.context)
        themeAttribute = R.attr.eqh
    }.build(slotContext!!.context)

    fun openShelfPage(anchorProductId: String?) {
        // A missing or blank routeUrl falls back to the built-in shelf route; the query parameters
        // below are appended to whichever base is used.
        val base = routeUrl?.takeIf { it.isNotBlank() } ?: "aweme://roma_redirect/?spark_page=poi_live_shelf"
        val url = UriProtector.parse(base).buildUpon().apply {
            appendQueryParameter("room_id", room?.idStr ?: "")
            appendQueryParameter("author_id", room?.author()?.id?.toString() ?: "")
            // Blank ids are left out, so the empty string that prepareToShow stores when no anchor
            // product was given adds no parameter.
            if (!anchorProductId.isNullOrBlank()) {
                appendQueryParameter("anchor_product_id", anchorProductId)
            }
            // pt_info starts from the pin-card state, adds the room and anchor ids under two key
            // sets each, and is sent as one JSON string.
            val ptInfo = pinCardState.buildPtInfo().apply {
                CurrentUser2.putOptional(this, "anchor_id", room?.author()?.id?.toString())
                CurrentUser2.putOptional(this, "room_id", room?.idStr)
                CurrentUser2.putOptional(this, "ttls_room_id", room?.idStr)
                CurrentUser2.putOptional(this, "ttls_anchor_id", room?.author()?.id?.toString())
                put("is_local_service_live", "1")
            }
            appendQueryParameter("pt_info", ViewUtils5.toJsonString(ptInfo))
            appendQueryParameter("source_btm_token", BtmSDK.createJumpSourceBtmToken("c46805.d96209", PageFinderFactory.fromContext(slotContext!!.context), BcmParams().also { it.put("ttls_room_id", room?.idStr ?: "") }))
        }.toString()
        SmartRouter.buildRoute(slotContext!!.context, url).open()
    }

    fun updateProductCount(count: Int) {
        productCount = count
        // Example: 150 shows 99+, 7 shows 7, and 0 or a negative count clears the badge.
        slotViewModel?.badgeText?.value = when {
            count > 99 -> "99+"
            count > 0 -> "$count"
            else -> ""
        }
        if (count > 0) {
            if (slotViewModel?.visible?.value != true) {
                slotViewModel?.visible?.value = true
            }
        } else if (count == 0 && slotViewModel?.visible?.value == true && !isPinned) {
            slotViewModel?.visible?.value = false
        }
    }

    fun reportStepEvent(step: String, ext: JSONObject) {
        val roomId = room?.idStr ?: ""
        val uid = room?.author()?.id?.toString() ?: ""
        // While the count is unknown this writes the text null, since toString on a null Int gives
        // that.
        ext.put("product_num", productCount.toString())
        StepReporter.report("ttls_rd_live_audience_shopping_bag_step_event", ext, step, roomId, uid)
    }

    fun requestData(source: String, then: (() -> Unit)?, needDelay: Boolean) {
        reportStepEvent("StepRequestData", JSONObject().apply {
            put("source", source)
            put("needDelay", needDelay)
        })
        // A random delay spreads requests triggered by the same live message
        val delayMs = if (needDelay) {
            // The delay is drawn from 0 up to but not including the configured range, 800 by
            // default, so a range of 800 gives 0 to 799 ms.
            random.nextInt(TtlsLiveConfigSettings.getConfig().shopBagConfig?.requestDelayRange ?: 800).toLong()
        } else {
            0L
        }
        // Runs on the view model's scope, so before bindSlot sets slotViewModel nothing is
        // scheduled and then is never called; pending work ends with that scope.
        slotViewModel?.viewModelScope?.launch {
            delay(delayMs)
            then?.invoke()
        }
    }

    override val slotType = SlotType2.SLOT_LIVE_WATCHER_TOOLBAR

    override fun createSlotOwner(): Any = AnchorShelfIconSlot(this)

    override val messageType = Collections.singletonList(MessageType2.T_T_L_S_LIVE_CONTROL_MESSAGE.intType)

    override fun onMessage(osMessage: IMessage?) {
        (osMessage as? TTLSLiveControlMessage)?.let { msg ->
            if (msg.roomId == room?.idStr) {
                reportStepEvent("StepReceiveLiveMessage", JSONObject().apply {
                    put("action_type", msg.actionType)
                })
                when (msg.actionType) {
                    // Action 6 hides the icon only when extra parses as JSON with punish_type 2; a
                    // null or unparsable extra throws inside runCatching and is dropped.
                    6 -> {
                        // A malformed extra is ignored
                        runCatching {
                            if (JSONObjectProtectorUtils.getString(JSONObject(msg.extra!!), "punish_type") == "2") {
                                slotViewModel?.visible?.value = false
                            }
                        }
                    }
                    // Product-number changes refresh after a random delay, while action 7
                    // refreshes at once.
                    0 -> requestData("LS_ACTION_TYPE_LIVE_PRODUCT_NUMBER_CHANGE", null, needDelay = true)
                    7 -> requestData("setRoomBannedState", null, needDelay = false)
                }
                try {
                    // The whole message is serialised with Gson and logged; if that throws, the
                    // error is written to the error log instead.
                    EventLogger16.log("ttls_live_message", JSONObject(gson.toJson(osMessage)))
                    return
                } catch (ex: Exception) {
                    LoggerDelegate2.instance.error("ttls-live", ex, "LSLiveShopBagWidget", "onMessage===send js message error==")
                }
            }
        }
    }

    override fun prepareToShow(extraMap: Map<*, *>, callback: ShowCallback3) {
        room = extraMap["param_room"] as? Room
        productCount = room?.ttlsRoomInfo?.productCount
        pinCardState.parseParams(extraMap)
        // Only an Int value of 1 enables the automatic shelf route; any other value or type leaves
        // it off.
        autoBagRouteEnabled = extraMap["param_extra_ttls_auto_bag_route_params"] == 1
        // A missing or non-string value becomes an empty string.
        autoAnchorProductId = extraMap["param_extra_ttls_bag_auto_anchor_product_id"] as? String ?: ""
        val room = room
        // The slot is shown only when a room was given and it either has goods or has live
        // permission.
        callback.onResult(room != null && (room.existedTtlsGoods || room.hasTtlsLivePermission))
    }

    override fun bindSlot(viewModel: ViewModel, slotContext: SlotContext2) {
        val model = viewModel as IIconSlot.SlotViewModel
        this.boundViewModel = model
        this.slotContext = slotContext
        reportStepEvent("StepSlotCreated", JSONObject())
        // With an unknown count visibility is left as it is; otherwise the icon shows only for a
        // positive count.
        if (productCount != null) {
            model.visible.value = productCount!! > 0
        }
        model.titleText.value = slotContext.context.getString(R.string.xzx)
        model.iconDrawable.value = wrapIcon(createIconDrawable())
        // Must be set before requestData below, since requestData schedules nothing without a slot
        // view model.
        slotViewModel = model
        room?.let {
            BtmSDK.setBcmPageParams(
                PageFinderFactory.fromContext(slotContext.context),
                BcmParams().also { params -> params.put("ttls_room_id", it.idStr) },
                false
            )
        }
        // Opens the shelf automatically when the route asked for it
        requestData(source = "slotCreate", then = {
            if (autoBagRouteEnabled) {
                openShelfPage(autoAnchorProductId)
            }
        }, needDelay = false)
        // Registers this widget as the one ShopBagAnimController drives; onDestroy undoes this.
        ShopBagAnimController.activeWidget = this
    }

    override fun onDestroy() {
        // Releases any caller still waiting on a shrink animation before teardown.
        pendingAnimEnd?.invoke()
        pendingAnimEnd = null
        // Controller state is cleared only if no newer widget has replaced this one, so a later
        // widget keeps its listener and job.
        if (ShopBagAnimController.activeWidget === this) {
            ShopBagAnimController.activeWidget = null
            ShopBagAnimController.animListener = null
            ShopBagAnimController.animJob?.cancel(null)
            ShopBagAnimController.animJob = null
        }
        EventLogger16.log("ttls_live_shop_widget_on_destroy", JSONObject().apply {
            put("room_id", room?.idStr ?: "")
        })
    }
}
