/*
 * Base slot widget for billboards. It holds the room and context ability from prepareToShow and
 * owns a coroutine scope on the fast main dispatcher. For container types 1 and 2 it requests
 * billboards on slot creation and hands the response to the frame slot view. Display and request
 * work is either dispatched straight to the view or launched in the scope. Every launch first
 * checks that the scope is active, so nothing new starts once onDestroy has cancelled it, until
 * onSlotCreated creates a new scope. The report helpers emit one tracking step per billboard,
 * tagged with the type code, room id and owner id.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard
import com.ss.ugc.live.sdk.message.data.IMessage

/**
 * The constructor's containerType fixes both the request type chosen in onSlotCreated and the code
 * returned by getBillboardTypeCode.
 */
abstract class AbstractBillboardWidget(
    val context: Context,
    val containerType: Int
) : FrameSlotWidget2(), SeaLiveBillboardView {

    /* -------- 展台混入 -------- */

    var room: Room? = null

    /**
     * Built with this widget at construction. Its view receives every dispatch, every billboard
     * response and the final release.
     */
    val frameSlot = BillboardFrameSlot(this)

    /** [IFrameSlot.prepareToShow] 中获取的值 */
    var contextAbility: ISeaLiveContextAbility? = null

    /**
     * Set from the same model that is also stored in viewModel when the slot is created.
     */
    var slotModel: IFrameSlot.SlotViewModel? = null

    var isActive = false //是否活跃

    /** 协程域 */
    var scope: ScopeHolder = CoroutineScopeFactory.createScopeHolder(
        CoroutineContexts.combine(JobFactory.create(), FastMainDispatchers.fastMainDispatcher)
    )

    var startTime = 0L

    var lastShowTime = 0L

    var lastHideTime = 0L

    /**
     * Final, so every subclass reports the same scene name.
     */
    final override fun getSceneName(): String {
        return "ec_shop"
    }

    /**
     * 容器类型为 0 时直接分发给展台视图，否则在协程中处理
     */
    fun showBillboards(
        billboardList: List<*>,
        actionType: BillboardActionType,
        data: Any?,
        containerType: Number,
        callback: BillboardDisplayCallback,
        trackParams: SeaLiveBillboardTrackParams2?
    ) {
        // Once the scope is cancelled, the caller is told "scope cancelled" instead of the request
        // being dropped silently.
        if (CoroutineScopeFactory.isActive(scope)) {
            // Number equality uses equals, so only an Int 0 takes this direct path. It ignores
            // billboardList and sends a null priority; any other value, including 0L, goes to the
            // coroutine.
            if (containerType == 0) {
                frameSlot.view.dispatch(
                    containerType.toInt(),
                    actionType,
                    data,
                    trackParams,
                    null,
                    callback
                )
                return
            }
            // ShowBillboardsCoroutine runs in the scope, so the callback fires later from the
            // coroutine, not before this method returns.
            CoroutineLauncher6.launch(
                scope,
                null,
                null,
                ShowBillboardsCoroutine(this, billboardList, containerType, callback, null),
                3
            )
            return
        }
        callback.onFailure("scope cancelled")
    }

    fun reportBillboardGet(scene: String, billboardList: List<SeaLiveBillboard>) {
        // Emits one "billboard_get" step per billboard, so an empty list reports nothing. A null
        // billboardType is sent as -1. With no room, roomId stays null while anchorId becomes the
        // text "null" through nullable toString.
        billboardList.forEach { billboard ->
            reportStep(
                step = "billboard_get",
                scene = scene,
                containerType = getBillboardTypeCode(),
                roomId = room?.idStr,
                anchorId = room?.ownerUserId.toString(),
                billboardId = billboard.billboardId.toString(),
                popUpType = billboard.billboardType ?: -1
            )
        }
    }

    fun reportBillboardShowFail(
        scene: String,
        failReason: String,
        billboardList: List<SeaLiveBillboard>
    ) {
        // Same per-billboard shape as reportBillboardGet, adding failReason as the message.
        billboardList.forEach { billboard ->
            reportStep(
                step = "billboard_show_fail",
                msg = failReason,
                scene = scene,
                containerType = getBillboardTypeCode(),
                roomId = room?.idStr,
                anchorId = room?.ownerUserId.toString(),
                billboardId = billboard.billboardId.toString(),
                popUpType = billboard.billboardType ?: -1
            )
        }
    }

    /**
     * 展台实际显示打点
     */
    fun reportBillboardOnScreen(scene: String, billboardList: List<SeaLiveBillboard>) {
        // Same per-billboard shape, with the on-screen step name.
        billboardList.forEach { billboard ->
            reportStep(
                step = "billboard_on_screen",
                scene = scene,
                containerType = getBillboardTypeCode(),
                roomId = room?.idStr,
                anchorId = room?.ownerUserId.toString(),
                billboardId = billboard.billboardId.toString(),
                popUpType = billboard.billboardType ?: -1
            )
        }
    }

    fun reportEvent(eventName: String, msg: String) {
        // Reports a single event not tied to any billboard: billboardId is empty, and no scene or
        // popUpType is passed.
        reportStep(
            step = eventName,
            msg = msg,
            containerType = getBillboardTypeCode(),
            roomId = room?.idStr,
            anchorId = room?.ownerUserId.toString(),
            billboardId = ""
        )
    }

    override fun onSlotCreated(model: IFrameSlot.SlotViewModel, w: SlotContext2) {
        viewModel = model
        slotContext = w
        // Registration and handing the ability to the overlay happen only if prepareToShow has
        // already set contextAbility. The ability reaches the view only when it is a
        // SeaLiveBillboardOverlay.
        contextAbility?.let { ability ->
            ability.eventCenter?.getService()?.register(SeaLiveBillboardView::class.java, this)
            (frameSlot.view as? SeaLiveBillboardOverlay)?.contextAbility = ability
        }
        BillboardLogger.info("robin ecbillboard", "onSlotCreated${this}")
        slotModel = model
        // Cancels the current scope and creates a fresh one. Coroutines from an earlier creation
        // stop, and later launches see an active scope even after a previous onDestroy.
        CoroutineScopeFactory.cancelScope(scope, null)
        scope = CoroutineScopeFactory.createScopeHolder(
            CoroutineContexts.combine(JobFactory.create(), FastMainDispatchers.fastMainDispatcher)
        )
        // Only container types 1 and 2 fetch billboards. For 0 or any other value the method
        // returns here after the scope reset, with no request and no "billboard_get_request"
        // report.
        val requestType = when (containerType) {
            2 -> 2
            1 -> 1
            else -> return
        }
        reportEvent("billboard_get_request", "api_start ")
        requestBillboards(requestType) { response ->
            frameSlot.view.onBillboardResponse(response)
        }
    }

    fun getBillboardTypeCode(): String {
        // Worked mapping: container type 2 is reported as "3", 0 and 1 keep their own number, and
        // any other value gives "".
        return when (containerType) {
            0 -> "0"
            1 -> "1"
            2 -> "3"
            else -> ""
        }
    }

    /**
     * The containerType parameter shadows the property; onSlotCreated passes its requestType here.
     * If the scope is inactive, only a failure event is reported and callback is never called.
     */
    fun requestBillboards(
        containerType: Int,
        callback: (n) -> Unit
    ) {
        if (CoroutineScopeFactory.isActive(scope)) {
            CoroutineLauncher6.launch(
                scope,
                null,
                null,
                SeaBillboardRequestCoroutine(this, containerType, callback, null),
                3
            )
        } else {
            reportEvent("billboard_get_request_fail", "scope is cancelled")
        }
    }

    final override fun toggleClearPreview(isClearPreview: Boolean) {
        // Unlike showBillboards and requestBillboards, this does nothing at all, not even a
        // report, when the scope is inactive.
        if (CoroutineScopeFactory.isActive(scope)) {
            CoroutineLauncher6.launch(
                scope,
                null,
                null,
                ToggleClearPreviewCoroutine(this, isClearPreview, null),
                3
            )
        }
    }

    /* -------- 展台混入 -------- */

    final override fun getFrameSlot(): Any {
        return frameSlot
    }

    final override fun isInteractive(): Boolean {
        return true
    }

    /**
     * Empty defaults here; AbstractBillboardDisplayWidget overrides both as final methods that
     * call sendBillboardResult.
     */
    override fun onBillboardResult(data: List<SeaLiveBillboard>, billboardType: Number, callback: BillboardDisplayCallback) {
        // 子类实现
    }

    override fun onBillboardRequestResult(data: List<SeaLiveBillboard>, billboardType: Number, callback: BillboardCallback2) {
        // 子类实现
    }

    override fun dispatchEvent(
        containerType: Int,
        actionType: BillboardActionType,
        data: Any?,
        trackParams: SeaLiveBillboardTrackParams2?,
        priority: Int?,
        callback: BillboardDisplayCallback?
    ) {
        frameSlot.view.dispatch(
            containerType,
            actionType,
            data,
            trackParams,
            priority,
            callback
        )
    }

    /* -------- 消息主函数 -------- */

    final override fun getMessageType(): List<Int> {
        return LiveMessageCenter.getMessageTypes(4)
    }

    /**
     * Does not call super and never invokes cb. The safe cast leaves room null when "param_room"
     * is missing or not a Room.
     */
    override fun prepareToShow(args: Map<String, Any?>, cb: SlotShowCallback) {
        room = args["param_room"] as? Room
        contextAbility = SeaLiveAbilityResolver.resolveAbility(args)
        BillboardLogger.info("ecbillboard", "prepareToShow")
    }

    override fun onDestroy() {
        // Unregisters before cancelling the scope and releases the view last. Nothing stops these
        // calls running again on a second onDestroy.
        contextAbility?.eventCenter?.getService()?.unregister(SeaLiveBillboardView::class.java, this)
        CoroutineScopeFactory.cancelScope(scope, null)
        BillboardLogger.info("ecbillboard", "scope cancelled")
        startTime = 0L
        frameSlot.view.release()
    }

    override fun onMessage(iMessage: IMessage?) {
        // EcomSaasSwitchGate chooses the lookup path. The enabled path reports the lookup time and
        // whether a service was found. The local startTime shadows the property and is used only
        // for that timing.
        val iApplicationDependencyService: IECommerceHostService? =
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.check()
                val startTime = SystemClock.elapsedRealtime()
                val service =
                    ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(
                        false
                    )
                val monitored = service != null
                EcomSaasReporter.reportServiceLookup(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    monitored
                )
                service
            } else {
                ServiceLocator9.check()
                ServiceLocator9.getService(IApplicationDependencyService::class.java)
            }
        // The message JSON is logged only when the resolved service is an
        // IApplicationDependencyService that reports debug mode; otherwise the message is ignored.
        if ((iApplicationDependencyService as? IApplicationDependencyService)?.isDebug == true) {
            DebugLogger.log("billboard onMessage: ${iMessage?.toJson()}")
        }
    }

    companion object {
        @JvmStatic
        fun getMsgTypeName(msgType: Int): String {
            // 1, 2 and 3 map to fixed names; any other value, including 0 or a negative, gives
            // "undefined".
            return when (msgType) {
                1 -> "app_msg"
                2 -> "pc_msg"
                3 -> "timer_msg"
                else -> "undefined"
            }
        }
    }
}
