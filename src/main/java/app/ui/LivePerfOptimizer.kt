/*
 * Applies live-room performance tweaks, each gated by BottomLiveTabPerfOpt settings that are read
 * fresh on every call. onHostCreated runs the one-time startup work. onContextChanged goes through
 * bindHostContext only when LayoutInflaterHelper holds a different context, then initializes the
 * service provider on TaskExecutor. The flags live in this object, so their once-only effect
 * covers the whole process.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabPerfOpt
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.common.jato.JatoXL
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * 直播间性能优化
 */
object LivePerfOptimizer {
    private var initialized = false
    private var xmlCacheApplied = false
    private var decorViewApplied = false

    fun updateBoostWatch(shouldBoost: Boolean) {
        val appSettings = BottomLiveTabPerfOpt.invoke()
        // With boostWatch off nothing is posted; otherwise shouldBoost picks which of two
        // BoostWatchRunnable codes goes to the main handler.
        if (!appSettings.boostWatch) {
            return
        }
        if (!shouldBoost) {
            CommonUtils.post(MainHandler.get(), BoostWatchRunnable(13))
            return
        }
        CommonUtils.post(MainHandler.get(), BoostWatchRunnable(12))
    }

    fun bindHostContext(context: Context) {
        val currentContext = LayoutInflaterHelper.currentContext
        // Comparing with the stored context makes repeated calls for the same context skip
        // preload, window attachment and the mode update.
        if (currentContext == null || currentContext != context) {
            LayoutInflaterHelper.setContext(context)
            LayoutInflaterHelper.loadMode = LayoutLoadMode.ACTIVITY_CREATED
            LayoutInflaterHelper.preload()
            LiveWindowHelper.attachContext(context)
            Live.getService()?.updateMode(
                if (LiveToolbarReuseOptimizeSetting.enable()) 2 else 4,
                context
            )
        }
    }

    fun onContextChanged(context: Context) {
        val currentContext = LayoutInflaterHelper.currentContext
        if (currentContext == null || context != currentContext) {
            bindHostContext(context)
            TaskExecutor.execute { LiveHostInitializer.initServiceProvider() }
        }
    }

    fun onHostCreated(activity: HostActivity?) {
        // initialized is set only at the end, so if a step below throws, the flag stays false and
        // the next call retries from the start.
        if (initialized) return
        setLayoutParamsOpt(true)
        updateBoostWatch(true)
        val appSettings = BottomLiveTabPerfOpt.invoke()
        // Low-end devices skip performance manager initialization even when the setting allows it.
        if (appSettings.initLivePerformanceManager && !DeviceStatsProvider.instance.isLowEndDevice()) {
            TaskExecutor.execute { LiveHostInitializer.initLivePerformance() }
        }
        if (appSettings.optApplogInsert) {
            AppLogInserter.insert()
        }
        activity?.let { hostActivity ->
            if (appSettings.optXmlCache && !xmlCacheApplied) {
                xmlCacheApplied = true
                JatoXL.optXmlCache(hostActivity.getResources(), 200)
            }
            if (appSettings.optDecorViewBackground && !decorViewApplied) {
                decorViewApplied = true
                // Colour 0 is fully transparent, so both the decor view background and the window
                // background drawable are cleared.
                hostActivity.getWindow().getDecorView().setBackgroundColor(0)
                hostActivity.getWindow().setBackgroundDrawable(ColorDrawable(0))
            }
        }
        initialized = true
    }

    fun applyJitAndBlockLog() {
        val appSettings = BottomLiveTabPerfOpt.invoke()
        if (appSettings.optJit) {
            LogConfig.scheduleDelayedDexReclaim(5000L)
        }
        // The GC block request runs on every call, unlike the two setting-gated steps around it.
        JatoXL.requestBlockGc(1000L)
        if (appSettings.optBlockLog) {
            LogConfig.acquirePerfLock(5000L, true)
        }
    }

    fun setLayoutParamsOpt(enable: Boolean) {
        if (BottomLiveTabPerfOpt.invoke().optLayoutParams) {
            ServiceManager.get().getService(ILiveOuterService::class.java).getLayoutService()
                .setLayoutParamsOptEnabled(enable)
        }
    }
}
