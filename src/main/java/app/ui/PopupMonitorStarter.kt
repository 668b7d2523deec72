@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.router.SmartRouter
import com.bytedance.router.util.Logger
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.data.PopupMonitorConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.AFwS259S0000000_25

// Coroutine body launched by PopupMonitorServiceImpl.tryStart.
class PopupMonitorStarter(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        MethodTracer.begin("PopupMonitorServiceImpl@8747.tryStart\$1")
        var config: PopupMonitorConfig? = ExperimentManager.getPrimaryProvider().getExperimentValue(
            false, "ug_nvv_feed_monitor_phase3", 31744, PopupMonitorConfig::class.java,
            PopupMonitorConfigHolder.monitorConfig, 1
        )
        Logger.d("PopupMonitorAB", "config from libra: " + config)
        PopupMonitorGate.config = if (config != null) {
            config
        } else {
            PopupMonitorDefaults.createDefaultConfig()
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("-----updateConfig, isEnabled:").append(PopupMonitorGate.config.isEnabled)
                .append(" isClickEnabled:").append(PopupMonitorGate.config.isClickEnabled)
                .append(" ruleId: ").append(PopupMonitorGate.config.ruleId)
                .append(" ruleTitle: ").append(PopupMonitorGate.config.ruleTitle)
                .append(" feedTrackPageVV: ").append(PopupMonitorGate.config.feedTrackPageVV)
                .append(" limitDays: ").append(PopupMonitorGate.config.limitDays)
        )
        if (PopupMonitorGate.isWithinLimitDays(true)) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("tryStart disabled, active: ").append(PopupMonitorServiceImpl.isRunning())
            )
            if (PopupMonitorServiceImpl.isRunning() && PopupMonitorGate.isWithinLimitDays(false)) {
                PopupMonitorServiceImpl.stopMonitor()
            }
            MethodTracer.end("PopupMonitorServiceImpl@8747.tryStart\$1")
            return Unit
        }
        var intentUri = PopupMonitorServiceImpl.visitCount
        if (!PopupMonitorGate.isWithinLimitDays(false) && PopupMonitorGate.shouldInterceptRoutes(intentUri)) {
            Intercept.interceptedActions = AFwS259S0000000_25.`get$arr$`(129)
            SmartRouter.addInterceptor(PopupMonitorServiceImpl.PopupMonitorSmartRouterInterceptor())
        }
        HandlerPoster.postRunnable(BPEAHandler(Looper.getMainLooper()), StartMonitorTask.INSTANCE)
        PopupMonitorServiceImpl.state = MonitorState.RUNNING
        PopupReporter.reportStatus(0)
        MethodTracer.end("PopupMonitorServiceImpl@8747.tryStart\$1")
        return Unit
    }

    override fun invoke(v: Any?, cont: Any?): Any? {
        return PopupMonitorStarter(cont as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PopupMonitorStarter(completion as Continuation<Any?>) as Continuation<Unit>
    }
}
