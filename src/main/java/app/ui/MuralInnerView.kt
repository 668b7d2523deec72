/*
 * Base ConstraintLayout for a mural card that takes a ValueHolder plus a MuralProtocol, turns
 * popup and voucher state into a MuralStatus, and draws the VOs that MuralStrategyRegistry builds
 * for that status. bindData stores its inputs, fills protocol parameters into globalParams and
 * sends status transitions through the view-status manager. onTransition rebuilds the whole VO for
 * the new status, and renderPart rebuilds only named modules; both then call render, which runs a
 * RenderTask at once or queues it in MuralRenderManager. globalParams is shared state for every
 * stage: timing keys are written only when absent, so the first value wins, and the one-time show
 * event reads them.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import callback.MuralCallback
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.model.MuralVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

/**
 * globalParams is also written by onTransition (mural_status) and by reportEvent, and getExtra
 * reads from it, so any key set here is visible to all of those paths.
 */
abstract class MuralInnerView<DATA, CALLBACK : MuralCallback>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    final override val globalParams: HashMap<String, Any?>,
) : ConstraintLayout(context, attrs, defStyleAttr), CardModuleView,
    ComponentStyleProvider, TransitionListener where DATA : ValueHolder<*> {

    /**
     * protocol and data stay null until bindData supplies them, and renderPart and onTransition
     * return early while either one is null.
     */
    var protocol: MuralProtocol? = null
    var data: DATA? = null
    var callback: CALLBACK? = null
    /**
     * Holds the newVO most recently handed to render, or the first half of the pair made in
     * renderPart; onTransition passes it to render as modifyVO.
     */
    var muralVO: MuralVO? = null
    /**
     * The show event fires once per view instance, on its first bindData.
     */
    var hasReportedShow = false

    /**
     * Each helper is created on the first call to its getter and then reused for the life of the
     * view.
     */
    private val componentCacheLazy = lazy { ComponentCache() }
    private val serviceLazy = lazy { MuralServiceManager() }
    private val renderManagerLazy = lazy { MuralRenderManager() }
    private val trackManagerLazy = lazy { TrackManager() }
    private val viewStatusLazy = lazy { DelegatingTransitionListener(this) }

    fun getComponentCache() = componentCacheLazy.value
    fun getRenderManager() = renderManagerLazy.value
    internal fun getServiceManager() = serviceLazy.value
    internal fun getTrackManager() = trackManagerLazy.value
    fun getViewStatusManager() = viewStatusLazy.value

    @Suppress("UNCHECKED_CAST")
    final override fun bindData(data: ValueHolder<*>?, protocol: MuralProtocol?) {
        ComponentLogger.reportStage(protocol?.strategy ?: "default", "refresh_all", getViewStatusManager().state)

        // This is captured before the assignments below, so it is true only on a bind where
        // neither data nor protocol has been stored yet.
        val isInit = this.data == null && this.protocol == null
        val popUpData = data as? PopupCardState

        // A null argument keeps the earlier value, so a call can replace the data or the protocol
        // alone.
        data?.let { this.data = it as DATA }
        protocol?.let {
            this.protocol = it
            ComponentLogger.reportStage(it.strategy, "data_process_start", getViewStatusManager().state)
            // Only the first bind records these stamps, so the show event measures the first data
            // pass and not later ones.
            if (!globalParams.containsKey("data_process_start_time")) {
                globalParams["data_process_start_time"] = System.currentTimeMillis()
            }
            // A strategy with no registered style skips the parameter fill, and the end stamp is
            // still written.
            MuralStyleRegistry.styleMap()[it.strategy]?.fillProtocolParams(it, globalParams)
            if (!globalParams.containsKey("data_process_end_time")) {
                globalParams["data_process_end_time"] = System.currentTimeMillis()
            }
        }

        val vsm = getViewStatusManager()
        popUpData?.let { popUpCardState ->
            val popupCardVO = popUpCardState.value as? PopupCardVO ?: return@let
            if (popupCardVO.flashSaleAtmosphereInfo != null) {
                if (isInit) {
                    vsm.onTransition(vsm.state, vsm.state)
                } else {
                    // Flash sale status mapped to a mural status code
                    val newState = when (popupCardVO.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status) {
                        2 -> 4
                        3 -> 8
                        4, 5 -> 2
                        else -> 1
                    }
                    vsm.onTransition(vsm.state, MuralStatus(newState, 1))
                }
            } else {
                val promotionInfo = popupCardVO.promotionInfo
                val currentType = vsm.state.status
                // From status 1 or 2, a prelaunch label moves to (4, 2); status 4 goes back to (1,
                // 2); every other case re-announces the current state.
                when {
                    (currentType == 1 || currentType == 2)
                        && promotionInfo != null
                        && promotionInfo.prelaunchPromotionLabel != null -> {
                            vsm.onTransition(vsm.state, MuralStatus(4, 2))
                        }
                    currentType == 4 -> {
                        vsm.onTransition(vsm.state, MuralStatus(1, 2))
                    }
                    else -> {
                        vsm.onTransition(vsm.state, vsm.state)
                    }
                }
            }
        }

        // This check is separate from the one above and casts to PopupCardValue, so a single bind
        // can issue a transition from both blocks.
        val popupCardVO = (data as? PopupCardValue)?.value as? PopupCardVO
        val voucher = popupCardVO?.popVoucher
        if (voucher != null) {
            // Example: an active voucher (status 1) with task type 2 and action type 6 gives 4,
            // one with task type 0 gives 1, and any other active voucher gives 8; a voucher with
            // any other or null status gives 2.
            val newType = when {
                voucher.status?.status == 1 -> when {
                    voucher.task?.type == 2 && voucher.action?.type == 6 -> 4
                    voucher.task?.type == 0 -> 1
                    else -> 8
                }
                else -> 2
            }
            vsm.onTransition(vsm.state, MuralFactory.create(newType))
        } else {
            // With no voucher, the current state goes straight to the delegate and not through
            // vsm.onTransition.
            vsm.delegate.onTransition(vsm.state, vsm.state)
        }

        if (!hasReportedShow) {
            hasReportedShow = true
            // A missing stamp reads as 0L, so two missing stamps give 0, while a missing start
            // alone yields the raw end time in epoch milliseconds.
            val dataDuration = (globalParams["data_process_end_time"] as? Long ?: 0L) - (globalParams["data_process_start_time"] as? Long ?: 0L)
            val strategyDuration = (globalParams["strategy_end_time"] as? Long ?: 0L) - (globalParams["strategy_start_time"] as? Long ?: 0L)
            val renderDuration = (globalParams["render_end_time"] as? Long ?: 0L) - (globalParams["render_start_time"] as? Long ?: 0L)
            // If generate_time is absent, the total is the full current epoch time.
            val totalDuration = System.currentTimeMillis() - (globalParams["generate_time"] as? Long ?: 0L)
            // This reads the protocol argument, not the stored field, so a bind with a null
            // protocol reports "default".
            val strategy = protocol?.strategy ?: "default"
            val viewStatus = getViewStatusManager().state

            EventTracker.report("tiktokec_rd_mural_view_show", hashMapOf(
                "strategy" to strategy,
                "scene" to "live_product",
                "data_duration" to dataDuration.toString(),
                "strategy_duration" to strategyDuration.toString(),
                "render_duration" to renderDuration.toString(),
                "total_duration" to totalDuration.toString(),
                "view_status" to PhaseUtils.toStatusCode(viewStatus.status),
                "activity_type" to ActivityTypeMapper.map(viewStatus.type)
            ))
        }
    }

    fun render(
        modifyVO: MuralVO?,
        newVO: MuralVO?
    ) {
        val scene = protocol?.strategy ?: "default"
        ComponentLogger.reportStage(scene, "render_start", getViewStatusManager().state)
        // Only the first render records its start time.
        if (!globalParams.containsKey("render_start_time")) {
            globalParams["render_start_time"] = System.currentTimeMillis()
        }
        val renderManager = getRenderManager()
        val componentCache = getComponentCache()
        RenderTask(this, modifyVO, newVO, componentCache, this, getTrackManager(), MuralRenderListener(this)).also {
            MuralLogger.log("MuralRenderManager render: ${renderManager.pendingTasks.size}, $renderManager, ${renderManager.currentTask}")
            renderManager.apply {
                // Start right away when idle, otherwise queue behind the running task
                if (currentTask == null) {
                    // When nothing is running, this task becomes current and its animator is built
                    // at once.
                    currentTask = it
                    animator = MuralRenderDispatcher.createAnimator(
                        this@MuralInnerView,
                        modifyVO,
                        newVO,
                        componentCache,
                        this@MuralInnerView,
                        this
                    )
                } else {
                    pendingTasks.add(it)
                }
            }
            // This is set when the task is created, even if it is only queued, so the next
            // render's modifyVO is the latest requested VO and not necessarily the one on screen.
            muralVO = newVO
        }
    }

    fun renderPart(vararg module: String) {
        MuralLogger.log("MuralInnerView: render part: ${module.asList()}")
        ComponentLogger.reportStage(protocol?.strategy ?: "default", "refresh_part", getViewStatusManager().state)

        // Nothing is rebuilt until bindData has supplied both data and protocol.
        val currentData = data ?: return
        val currentProtocol = protocol ?: return
        val bundle = currentData to currentProtocol
        ComponentLogger.reportStage(protocol?.strategy ?: "default", "strategy_start", getViewStatusManager().state)
        val voAfterBuild = MuralStrategyRegistry.buildVO(
            first = bundle.first,
            protocol = bundle.second,
            componentCache = getComponentCache(),
            state = getViewStatusManager().state,
            modules = module.asList()
        )
        MuralLogger.log("MuralInnerView: render part vo: $muralVO, $voAfterBuild, ${voAfterBuild?.components?.keys ?: "null"}")
        if (voAfterBuild != null) {
            // A pair can be generated only from an existing VO; on the first render muralVO is
            // null, so render receives a null modifyVO.
            val vo = muralVO?.let { current ->
                val state = getViewStatusManager().state
                // First strategy registered for a status bit of the current state
                MuralStrategyRegistry.strategyMap()[bundle.second.strategy]
                    ?.filterKeys { (it and state.status) != 0 }
                    ?.values
                    ?.firstOrNull()
                    ?.generate(current, voAfterBuild)
            }
            render(vo?.second, voAfterBuild)
            // Runs after render so it overrides the newVO that render stored; when no pair was
            // produced the stored newVO is kept.
            vo?.let { muralVO = it.first }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setViewCallback(viewCallback: ViewStringConsumer?) {
        // The cast is unchecked, so a consumer of another callback type is not rejected here.
        callback = viewCallback as CALLBACK?
    }

    final override fun getView(): View = this

    final override fun onClick(view: View, tag: String) {
        MuralLogger.log("MuralInnerView: onClick: $tag, $view")
        // Clicks are dropped when no callback is set.
        callback?.onClick(view, tag)
    }

    final override fun findStyle(key: String): MuralMarker? =
        getServiceManager().serviceMap[key]

    final override fun onTick(status: MuralStatus?, time: Long) {
        // Ticks are broadcast to every cached component that implements TransitionListener.
        getComponentCache().findComponents { it is TransitionListener }
            .forEach { it.let { it as TransitionListener }.also { it.onTick(status, time) } }
    }

    override fun onTransition(from: MuralStatus?, to: MuralStatus?) {
        MuralLogger.log("MuralInnerView: changeStatus: $from ------- $to")
        // The new status is stored, even when null, before the data checks, so mural_status
        // follows transitions that happen before binding.
        globalParams["mural_status"] = to
        ComponentLogger.reportStage(protocol?.strategy ?: "default", "status_change", getViewStatusManager().state)
        getComponentCache().findComponents { it is TransitionListener }
            .forEach { it.let { it as TransitionListener }.also { it.onTransition(from, to) } }

        val currentData = data ?: return
        val currentProtocol = protocol ?: return
        val bundle = currentData to currentProtocol
        ComponentLogger.reportStage(bundle.second.strategy, "strategy_start", getViewStatusManager().state)
        if (!globalParams.containsKey("strategy_start_time")) {
            globalParams["strategy_start_time"] = System.currentTimeMillis()
        }
        val voAfterBuild =
            MuralStrategyRegistry.buildVO(bundle.first, bundle.second, getComponentCache(), to, emptyList())
        if (!globalParams.containsKey("strategy_end_time")) {
            globalParams["strategy_end_time"] = System.currentTimeMillis()
        }
        MuralLogger.log("MuralInnerView: changeStatus vo: $muralVO, $voAfterBuild")
        // A null build leaves the current rendering as it is.
        if (voAfterBuild == null) return
        render(muralVO, voAfterBuild)
    }


    final override fun reportEvent(value: Any?, key: String) {
        // Any key can be written, including the timing keys the show event reads.
        globalParams[key] = value
    }

    final override fun onStateChanged(state: Int) {
        getComponentCache().findComponents { it is TransitionListener }
            .forEach { (it as? TransitionListener)?.onStateChanged(state) }
    }

    final override fun updateTags(refresh: Boolean, tags: Array<out String>) {
        // The work is deferred until the running animation ends; with refresh false the deferred
        // block does nothing.
        getRenderManager().runAfterAnimation {
            if (refresh) {
                renderPart(*tags)
            }
        }
    }

    final override fun isComponentToFollow(): Boolean =
        getComponentCache().isComponentReady("component_to_follow")

    final override fun data(): DATA? = data

    override fun getStatus(): MuralStatus = getViewStatusManager().state

    /**
     * Returns an empty map when the promotion label component is not tracked or has no common
     * params.
     */
    final override fun getExtras(): Map<String, String> =
        getTrackManager().trackComponents["component_promotion_label"]?.params?.commonParams ?: emptyMap()

    final override fun getExtra(key: String?): Any? = globalParams[key]

    final override fun getStringParam(key: String): Map<String, String> {
        val trackManager = getTrackManager()
        // Non-empty trackParams are returned on their own; otherwise commonParams are merged with
        // either the default or the extra params, and the later putAll wins on duplicate keys. An
        // untracked key yields an empty map.
        var res: Map<String, String>? = trackManager.trackComponents[key]?.let {
            it.params.trackParams?.takeIf { params -> params.isNotEmpty() }
        }
        if (res == null) {
            res = mutableMapOf<String, String>().apply {
                trackManager.trackComponents[key]?.let {
                    it.params.commonParams?.let { params -> putAll(params) }
                }
                trackManager.trackComponents[key]?.let {
                    if (it.useDefaultParams) {
                        it.params.defaultParams()?.let { params -> putAll(params) }
                    } else {
                        it.params.extraParams()?.let { params -> putAll(params) }
                    }
                }
            }
        }
        return res
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val trackManager = getTrackManager()
        // After every layout pass, each of these two components refreshes its params if it uses
        // default params.
        for (key in arrayOf("component_promotion_label", "component_selling_point")) {
            trackManager.trackComponents[key]?.let {
                if (it.useDefaultParams) {
                    it.params.refresh()
                }
            }
        }
    }

    init {
        // The listener is registered once, when the view is constructed.
        addOnLayoutChangeListener(MuralLayoutChangeListener(this, 2))
    }
}
