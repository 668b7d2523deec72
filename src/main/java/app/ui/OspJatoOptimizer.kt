package app.ui

import android.os.Process
import com.bytedance.common.jato.JatoXL
import com.bytedance.common.jato.boost.CpusetManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspJatoOptConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.OspStartDoFrameJatoConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.OspThreadJatoConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import org.json.JSONObject

/**
 * Tracks the big-core binding and priority boost so each is undone only once. Binding is driven by
 * onCancel, onSuccess and onFailure, the block monitors by onCreate and onProgress, and the DoFrame monitor
 * by onRefreshRequested and onBillInfoLoaded.
 */
class OspJatoOptimizer : OspViewCallback, BillInfoCallback {
    /** Whether a DoFrame monitor is already running */
    @Volatile @JvmField var doFrameRunning = false
    /** Whether the thread has been bound to a big core */
    @Volatile @JvmField var coreBound = false
    /** TID of the thread currently bound to a big core */
    @Volatile @JvmField var bigCoreTid: Int? = null
    /** Whether thread priority boost is currently active */
    @Volatile @JvmField var priorityBoosted = false
    /** TID of the thread whose priority is currently boosted */
    @Volatile @JvmField var boostedTid: Int? = null

    override fun onCreate() {
        startBlockMonitors(OspJatoConfigProvider.get(), expectFromClick = false)
    }

    override fun onResume() {}
    override fun onPause() {}

    override fun onViewStateChanged(finishInfo: FinishOspInfo) {}

    override fun onCancel() {
        val config = OspJatoConfigProvider.get()
        // Bind the current thread to a big core
        config.bindBigCoreConfig?.let { bindConfig ->
            if (bindConfig.enable == true) {
                // The check, bind and record happen under one lock, so repeated onCancel calls
                // bind only once. The tid is stored so onSuccess resets the thread that was bound,
                // even if it runs on another thread.
                synchronized(this) {
                    if (!coreBound) {
                        val tid = Process.myTid()
                        CpusetManager.bindBigCore(tid)
                        bigCoreTid = tid
                        coreBound = true
                    }
                }
            }
        }
        // Boost the current thread's priority
        config.threadPriorityConfig?.let { threadPriorityConfig ->
            boostThreadPriority(threadPriorityConfig)
        }
    }

    override fun onRefreshRequested() {
        val config = OspJatoConfigProvider.get()
        config.startDoFrameConfig?.let { startDoFrame ->
            startDoFrameMonitor(startDoFrame, expectFromData = false)
        }
    }

    override fun onProgress(current: Int?, total: Int?) {
        val config = OspJatoConfigProvider.get()
        startBlockMonitors(config, expectFromClick = true)
    }

    override fun onFailure(data: BillInfoData, code: Int?) {
        onSuccess(data, code)
    }

    override fun onSuccess(data: BillInfoData, code: Int?) {
        val config = OspJatoConfigProvider.get()
        // Unbind the thread from the big core
        config.bindBigCoreConfig?.let { bindConfig ->
            if (bindConfig.enable == true) {
                synchronized(this) {
                    if (coreBound) {
                        // A missing or non-positive tid skips the reset, but the flags are still
                        // cleared.
                        bigCoreTid?.takeIf { it > 0 }?.let { CpusetManager.resetCoreBind(it) }
                        coreBound = false
                        bigCoreTid = null
                    }
                }
            }
        }
        // Restore the thread priority
        config.threadPriorityConfig?.let { threadPriorityConfig ->
            resetThreadPriority(threadPriorityConfig)
        }
    }

    override fun onListResult(code: Int?, extra: Int?, items: List<*>?) {
        // No-op
    }

    override fun onCreateOrder(request: CreateOrderRequest) {
        // No-op
    }

    override fun onPreloadResult(args: BillInfoPreloadArgs, code: Int?) {
        // No-op
    }

    override fun onChangeInfoRequired(changeInfo: ChangeInfo, request: BillInfoRequest) {
        // No-op
    }

    override fun onBillInfoWithPayment(data: BillInfoData, info: PaymentInfo) {
        // No-op
    }

    override fun onPaymentInfoUpdated(
        info: PaymentInfo,
        data: BillInfoData,
        fromPaymentSsr: Boolean
    ) {
        // No-op
    }

    override fun onJsonReceived(json: JSONObject) {
        // No-op
    }

    override fun onBillInfoLoaded(billInfo: BillInfoData) {
        val data = billInfo.renderByChunk ?: false
        val beginRenderChunk = billInfo.beginRenderChunk ?: false
        // Chunked rendering waits for beginRenderChunk. Unchunked data starts the monitor at once.
        // A null flag counts as false, so a null renderByChunk starts it.
        if (!data || beginRenderChunk) {
            OspJatoConfigProvider.get().startDoFrameConfig?.let { startDoFrame ->
                startDoFrameMonitor(startDoFrame, expectFromData = true)
            }
        }
    }

    /**
     * Restore the priority of the thread boosted by [boostThreadPriority].
     * Synchronized on `this` together with [boostThreadPriority]; the reset uses [boostedTid],
     * captured at boost time.
     */
    fun resetThreadPriority(config: OspThreadJatoConfig) {
        if (config.enable != true) return
        synchronized(this) {
            if (priorityBoosted) {
                boostedTid?.takeIf { it > 0 }?.let { JatoXL.resetPriority(it) }
                priorityBoosted = false
                boostedTid = null
            }
        }
    }

    /**
     * Boost the current thread's priority; it is restored by [resetThreadPriority].
     * Synchronized on the same lock as [resetThreadPriority].
     */
    fun boostThreadPriority(config: OspThreadJatoConfig) {
        if (config.enable != true) return
        synchronized(this) {
            if (!priorityBoosted) {
                val tid = Process.myTid()
                // The tid is captured so resetThreadPriority restores this thread and not the
                // caller's.
                JatoXL.setPriority(tid, -20)
                boostedTid = tid
                priorityBoosted = true
            }
        }
    }

    fun startDoFrameMonitor(config: OspStartDoFrameJatoConfig, expectFromData: Boolean) {
        // The flag is set only when the monitor starts, so later calls return once one has
        // started. Only onDestroy clears it, and only when startDoFrame is enabled.
        if (doFrameRunning) return
        val helper = pluggableSpi(IOptimizerHelperService::class.java)
        val duration = config.duration ?: 0L
        val fromData = config.fromDataRecv ?: false
        // The trigger must match fromDataRecv. onRefreshRequested passes false and
        // onBillInfoLoaded passes true, so a null fromDataRecv lets only the refresh path start. A
        // null or zero duration disables the monitor.
        if (config.enable == true && duration > 0L && expectFromData == fromData) {
            doFrameRunning = true
            LOGGER.log("[OSP_JATO] startDoFrame")
            helper?.startDoFrame(duration)
        }
    }

    companion object {
        @JvmStatic
        fun startBlockMonitors(config: EcomOspJatoOptConfig, expectFromClick: Boolean) {
            config.blockLogConfig?.let { block ->
                val helper = pluggableSpi(IOptimizerHelperService::class.java)
                val duration = block.duration ?: 0L
                val fromClick = block.fromClick ?: false
                // onCreate passes false and onProgress passes true, so each of log and GC blocking
                // starts from only one of them. JIT blocking ignores fromClick, so it can start
                // from both.
                if (block.enable == true && duration > 0L && fromClick == expectFromClick) {
                    LOGGER.log("[OSP_JATO] startBlockLog")
                    helper?.startBlockLog(duration)
                }
            }
            config.blockGcConfig?.let { block ->
                val helper = pluggableSpi(IOptimizerHelperService::class.java)
                val duration = block.duration ?: 0L
                val fromClick = block.fromClick ?: false
                if (block.enable == true && duration > 0L && fromClick == expectFromClick) {
                    LOGGER.log("[OSP_JATO] startBlockGc")
                    helper?.startBlockGc(duration)
                }
            }
            config.blockJitConfig?.let { block ->
                val helper = pluggableSpi(IOptimizerHelperService::class.java)
                val duration = block.duration ?: 0L
                if (block.enable == true && duration > 0L) {
                    LOGGER.log("[OSP_JATO] startBlockJit")
                    helper?.startBlockJit()
                }
            }
        }
    }

    /**
     * Stops are gated only on enable, not on duration or trigger, so a stop may run for a monitor
     * that never started. Big-core binding and priority are not touched here.
     */
    override fun onDestroy() {
        val config = OspJatoConfigProvider.get()
        val helper = pluggableSpi(IOptimizerHelperService::class.java)
        config.blockLogConfig?.let { block ->
            if (block.enable == true) {
                helper?.stopLogBlock()
                LOGGER.log("[OSP_JATO] stopLogBlock")
            }
        }
        config.blockGcConfig?.let { block ->
            if (block.enable == true) {
                helper?.stopGcBlock()
                LOGGER.log("[OSP_JATO] stopGCBlock")
            }
        }
        config.blockJitConfig?.let { block ->
            if (block.enable == true) {
                helper?.stopLightJitBlock()
                LOGGER.log("[OSP_JATO] stopLightJitBlock")
            }
        }
        config.startDoFrameConfig?.let { startDoFrame ->
            if (startDoFrame.enable == true) {
                helper?.stopDoFrame()
                doFrameRunning = false
                LOGGER.log("[OSP_JATO] stopDoFrame")
            }
        }
    }

}
