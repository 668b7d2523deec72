/*
 * Backs a billboard frame slot. On slot creation it registers itself in BillboardWidgetRef, makes
 * a fresh coroutine scope, and for widget types 1 and 2 fetches billboards, passing the response's
 * timestamp, list and params to the onBillboardsReceived hook. displayBillboard later either binds
 * the billboards into the slot's view on that scope or hands them to onBillboardSkipped. The
 * report helpers send one step per billboard, tagged with the role and room. onDestroy cancels the
 * scope, so requests and displays made after it take their failure branches.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.GetBillboardResp
import com.ss.ugc.live.sdk.message.data.IMessage
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

abstract class BaseBillboardWidget(
    val context: Context,
    val widgetType: Int
) : FrameSlotWidget2(), PageConfig3 {
    /**
     * Built once at construction and bound to this widget's type, so the same slot is returned for
     * the widget's whole life.
     */
    val frameSlot = BillboardFrameSlotWithIndex(this, widgetType)
    /**
     * Replaced with a new scope on every onSlotCreated, because onDestroy cancels the current one.
     */
    var scope = CoroutineScopeFactory2.createScope(FastMainDispatchers.fastMainDispatcher)
    var isReady: Boolean = false

    // 记录已经处理过的最新 time，用于去重，避免重复响应旧数据
    var lastGuideTime: Long = 0L
    /**
     * Anchor and audience counterparts of lastGuideTime, read and advanced by
     * BillboardWidgetRef.shouldUpdateTime for widget types 1 and 2.
     */
    var lastAnchorTime: Long = 0L
    var lastAudienceTime: Long = 0L

    /**
     * Filled only by prepareToShow; until then every report sends a null room id.
     */
    var room: Room? = null
    var slotViewModel: IFrameSlot.SlotViewModel? = null


    override fun onSlotCreated(viewModel: IFrameSlot.SlotViewModel, slotContext: SlotContext2) {
        super.onSlotCreated(viewModel, slotContext)
        logi(TAG, "onSlotCreated")
        slotViewModel = viewModel
        // A weak reference lets BillboardWidgetRef reach the live widget without keeping it alive.
        BillboardWidgetRef.widgetRef = WeakReference(this@BaseBillboardWidget)

        this@BaseBillboardWidget.scope = CoroutineScopeFactory2.createScope(
            FastMainDispatchers.fastMainDispatcher
        )
        // Any other type, such as 0 (guide), sends no request here.
        when (widgetType) {
            1 -> {
                reportRequest("billboard_get_request", "api_start ")

                // A missing eff_ts becomes -1, which shouldUpdateTime accepts unconditionally.
                requestBillboard(1) { callback ->
                    onBillboardsReceived(callback.eff_ts?.toLong() ?: -1L, callback.billboards, callback.eff_params, false)
                }
            }
            2 -> {
                reportRequest("billboard_get_request", "api_start ")

                requestBillboard(2) { callback ->
                    onBillboardsReceived(callback.eff_ts?.toLong() ?: -1L, callback.billboards, callback.eff_params, false)
                }
            }
        }
    }

    override fun onMessage(message: IMessage) {
    }

    override fun onDestroy() {
        BillboardWidgetRef.widgetRef = null
        // After this, isActive is false, so requestBillboard only reports a failure and
        // displayBillboard calls onFailure.
        CoroutineScopeFactory2.cancelScope(scope)
        logi(TAG, "scope cancelled")
        lastGuideTime = 0L
    }

    override fun prepareToShow(params: MutableMap<String, Any?>, callback: ShowCallback3) {
        // A missing or non-Room value leaves room null.
        room = params.get("param_room") as? Room
        logi(TAG, "prepareToShow")
    }

    override fun getFrameSlot(): Any? {
        return frameSlot
    }

    override fun getWidgetType(): String {
        return "ec_shop"
    }

    override fun getMessageType(): List<Int> {
        return LiveMessageCenter.queryMessageTypes(4)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    fun displayBillboard(
        billboards: List<ECBillboard>,
        showType: Number?,
        callback: BillboardResultCallback,
        eff_params: Map<String, Any?>
    ) {

        // The work is dispatched on the widget scope, so the result is delivered asynchronously,
        // or immediately as a failure once the scope is cancelled.
        if (CoroutineScopeFactory2.isActive(scope)) {
            scope.launch {
                // Only a showType equal to 0 is bound to the view; every other value, null
                // included, goes to the skip hook.
                if (showType == 0) {
                    // Wraps the outer callback with the view's current show time (0 when there is
                    // no view) and the shown billboards.
                    val statsCallback = BillboardStatsCallback(
                        showTime = frameSlot.view?.getShowTime() ?: 0L,
                        widget = this@BaseBillboardWidget,
                        outer = callback,
                        billboards = billboards,
                        eff_param = eff_params
                    )
                    //显示逻辑
                    frameSlot.view?.bindBillboards(billboards, statsCallback, eff_params)
                } else {
                    //... 不显示逻辑
                    onBillboardSkipped(billboards, showType, callback)
                }
            }
        } else {
            callback.onFailure("scope cancelled")
        }
    }

    /**
     * When room is null, anchor becomes the text "null", because toString is called on the
     * nullable id.
     */
    fun reportRequest(stage: String, desc: String) {
        reportStep(
            stage = stage,
            desc = desc,
            role = getRoleName(),
            room = room?.idStr,
            anchor = room?.ownerUserId.toString(),
            billboardId = ""
        )
    }

    /**
     * Sends one report per billboard, so an empty list sends nothing; a missing billboardType is
     * reported as -1.
     */
    fun reportBillboardGet(fetchTime: String, billboards: List<ECBillboard>) {
        billboards.forEach { it ->
            reportStep(
                stage = "billboard_get",
                fetchTime = fetchTime,
                billboardType = it.billboardType ?: -1,
                role = getRoleName(),
                room = room?.idStr,
                anchor = room?.ownerUserId.toString(),
                billboardId = it.billboardId.toString()
            )
        }
    }

    fun reportBillboardOnScreen(fetchTime: String, billboards: List<ECBillboard>) {
        billboards.forEach { it ->
            reportStep(
                stage = "billboard_on_screen",
                fetchTime = fetchTime,
                billboardType = it.billboardType ?: -1,
                role = getRoleName(),
                room = room?.idStr,
                anchor = room?.ownerUserId.toString(),
                billboardId = it.billboardId.toString()
            )
        }
    }

    fun reportBillboardShowFail(fetchTime: String, fail_info: String, billboards: List<ECBillboard>) {
        billboards.forEach { it ->
            reportStep(
                stage = "billboard_show_fail",
                desc = fail_info,
                fetchTime = fetchTime,
                billboardType = it.billboardType ?: -1,
                role = getRoleName(),
                room = room?.idStr,
                anchor = room?.ownerUserId.toString(),
                billboardId = it.billboardId.toString()
            )
        }
    }

    /**
     * Empty hook for subclasses.
     */
    protected open fun handleBillboards(
        billboards: List<ECBillboard>,
        showType: Number?,
        callback: BillboardResultCallback
    ) {
    }

    protected open fun onBillboardSkipped(
        billboards: List<ECBillboard>,
        showType: Number?,
        callback: BillboardResultCallback
    ) {
        //协议中的 showType 用于上层判断是否要展现 这个active billboard
    }

    /**
     * load runs inside the scope; if the scope is cancelled, the callback is never invoked and
     * only a failure step is reported.
     */
    fun requestBillboard(requestType: Int, callback: (GetBillboardResp) -> Unit) {
        if (CoroutineScopeFactory2.isActive(scope)) {
            scope.launch {
                AutoBillboardRequest(
                    this@BaseBillboardWidget,
                    requestType,
                    callback
                ).load()
            }
        } else {
            reportRequest("billboard_get_request_fail", "scope is cancelled")
        }
    }


    /**
     * The subclass receives the fetched list and params here; the base class ignores them.
     */
    protected open fun onBillboardsReceived(time: Long, list: MutableList<ECBillboard>, eff_params: MutableMap<String, Any?>, isFromCachedMessage: Boolean) {
    }

    companion object {

        @JvmStatic
        fun messageTypeName(msgType: Int) = when (msgType) {
            1 -> "app_msg"
            2 -> "pc_msg"
            3 -> "timer_msg"
            else -> "undefined"
        }
    }


    /**
     * Returns an empty role for any widget type other than 0, 1 or 2.
     */
    fun getRoleName(): String {
        return when (widgetType) {
            0 -> "guide"
            2 -> "audience"
            1 -> "anchor"
            else -> ""
        }
    }


}
