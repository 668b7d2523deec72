package Y

import X.AppExitInfo
import X.AppExitInfoReader
import X.AppExitMetricSetting
import X.AppKillResult
import X.ContinuousTimeCalculator
import X.DowngradeHolder
import X.EventParams7
import X.EventTracker43
import X.ListUtils17
import X.PublishDowngradeListener
import X.PublishSessionState
import X.SafConfigHolder2
import X.ServiceLocator30
import X.TraceLogger

import android.content.Context
import android.text.TextUtils

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.adaptation.analysis.AnalysisActivityComponent

import java.util.concurrent.Callable

import kotlin.jvm.internal.AFwS206S0000000_27

open class ACallableS36S0100100_27(
    @JvmField var first: Any?,
    @JvmField var duration: Long,
    @JvmField val type: Int
) : Callable<Any?> {
    companion object {
        @JvmStatic
        fun notifyTime(callable: ACallableS36S0100100_27): Any? {
            val calculator = callable.first as ContinuousTimeCalculator
            val duration = callable.duration
            TraceLogger.begin("ContinuousTimeCalculator@da73.notifyTime\$1L")
            val timeMillis = System.currentTimeMillis()
            for (listener in calculator.listeners) {
                listener.onTime(timeMillis, duration)
            }
            TraceLogger.end("ContinuousTimeCalculator@da73.notifyTime\$1L")
            return null
        }

        @JvmStatic
        fun collectAndReportApplicationExitInfo(callable: ACallableS36S0100100_27): Any? {
            TraceLogger.begin("BusinessServiceImpl@2dc6.collectAndReportApplicationExitInfo\$1")
            val service = AppExitInfoReader(callable.first as Context)
            var info: AppExitInfo? = null
                try {
                    info = service.read()
                } catch (e: Exception) {
                    // ignored
                }
            val cfg = SafConfigHolder2()
            val duration = callable.duration
            if (info == null) {
                ServiceLocator30.get().publishService.eventReporter.report("app_exit", AFwS206S0000000_27.`get$arr$`(458))
            } else {
                val current = info!!.timestamp
                val stored = (cfg.configLazy.value as Keva).getLong("key_app_kill_timestamp", -1L)
                // Only an exit whose timestamp differs from the stored one is reported as new
                val changed = current != stored
                ServiceLocator30.get().publishService.eventReporter.report("app_exit", AppKillResult(changed, current, stored))
                if (changed) {
                    val creationId = ListUtils17.toCreationId(
                        ServiceLocator30.get().publishService.appInfoService.currentIds
                    )
                    var ce = EventParams7().apply {
                        putString("description", info!!.description)
                        putInt(info!!.reason, "reason")
                        putLong(info!!.timestamp, "timestamp")
                        putInt(info!!.importance, "importance")
                        putString("process_name", info!!.processName)
                        putString("creation_id", creationId)
                        putString("from_item_id", "")
                        putString("enter_from", "")
                        putString("string_representation", info!!.fullStringRepresentation)
                        putLong(duration, "interval_from_exit_app")
                        if (AppExitMetricSetting.isAppExitMetricEnabled()) {
                            putAll(ServiceLocator30.get().publishService.appInfoService.sourceParams)
                        }
                    }
                    EventTracker43.trackEventAll("app_kill_reason", ce.params)
                    (cfg.configLazy.value as Keva).storeLong("key_app_kill_timestamp", info!!.timestamp)
                    ServiceLocator30.get().publishService.appInfoService.refreshAppInfo()
                }
            }
            val enabled = AppExitMetricSetting.isAppExitMetricEnabled()
            if (enabled) {
                // Registers the publish downgrade listener
                var holder = DowngradeHolder.manager
                var listener = PublishDowngradeListener.instance
                holder.start()
                holder.listeners.add(listener)
            }
            val result = Unit
            TraceLogger.end("BusinessServiceImpl@2dc6.collectAndReportApplicationExitInfo\$1")
            return result
        }

        @JvmStatic
        fun reportStayTime(callable: ACallableS36S0100100_27): Any? {
            val component = callable.first as AnalysisActivityComponent
            val duration = callable.duration
            TraceLogger.begin("AnalysisActivityComponent@2547.onPause\$1L")

            val analysis = component.analysis
            if (analysis != null && !TextUtils.isEmpty(analysis.labelName)) {
                val ce = EventParams7().apply {
                    putString("enter_from", analysis.labelName)
                    putString("creation_id", analysis.creationId)
                    putString("from_group_id", PublishSessionState.resolveCurrentAwemeId())
                    putLong(duration, "duration")
                    if (analysis.extraMap != null && !analysis.extraMap!!.isEmpty()) {
                        putAll(analysis.extraMap!!)
                    }
                }
                EventTracker43.trackEventAll("stay_time", ce.params)
            }
            TraceLogger.end("AnalysisActivityComponent@2547.onPause\$1L")
            return null
        }
    }

    // Runs the task selected by type
    final override fun call(): Any? {
        return when (type) {
            0 -> notifyTime(
                this
            )
            1 -> collectAndReportApplicationExitInfo(
                this
            )
            2 -> reportStayTime(
                this
            )
            else -> null
        }
    }
}
