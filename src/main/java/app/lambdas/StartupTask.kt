package app.lambdas

import android.os.Looper
import android.view.Choreographer
import app.ui.AlogSwitchHolder
import app.ui.ApiConfig2
import app.ui.ColdBootThreshold
import app.ui.ColdBootTrace
import app.ui.CostCategory
import app.ui.CostTracker
import app.ui.DiagnosisSceneProvider
import app.ui.FeatureBitmaskFlags
import app.ui.FeatureFlags127
import app.ui.FirstBrushAbFlag
import app.ui.FirstBrushKevaFlag
import app.ui.FrameTimeConfig
import app.ui.FrameWatchdog
import app.ui.MainThreadTraceConfigHolder
import app.ui.MonitorState
import app.ui.PageStartTracker
import app.ui.PortraitManager
import app.ui.PushInitMonitor
import app.ui.SecondaryDiagnosisFlag
import app.ui.SettingsManager2
import app.ui.StorageConfig
import app.ui.TaskQueue
import app.ui.TaskType4
import app.ui.ViewUtils5
import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.IShareSettingApi
import com.ss.android.ugc.awemepushlib.interaction.PushSheduler
import com.ss.android.ugc.lifeguard.ILifeguard
import kotlin.jvm.internal.AFwS178S0000000_4
import java.util.concurrent.atomic.AtomicInteger

class StartupTask(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> run0()
        1 -> run1()
        2 -> run2()
        3 -> run3()
        4 -> run4()
        5 -> run5()
        6 -> run6()
        7 -> run7()
        8 -> run8()
        9 -> run9()
        10 -> run10()
        11 -> run11()
        12 -> run12()
        13 -> run13()
        14 -> run14()
        15 -> run15()
        16 -> run16()
        17 -> run17()
        18 -> run18()
        19 -> run19()
        20 -> run20()
        21 -> run21()
        22 -> run22()
        else -> null
    }

    private fun run0(): Any? {
        return StorageConfig()
    }

    private fun run1(): Any? {
        return TaskType4.BACKGROUND
    }

    private fun run2(): Any? {
        return TaskType4.IDLE
    }

    private fun run3(): Any? {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(0x7C00, "enable_alog", true, true)
    }

    private fun run4(): Any? {
        return FeatureFlags127.evaluate(AFwS178S0000000_4.`get$arr$`(0x4AC))
    }

    private fun run5(): Any? {
        return AlogSwitchHolder.alogEnabled.value as Boolean
    }

    private fun run6(): Any? {
        PortraitManager.ensureInit()
        return null
    }

    private fun run7(): Any? {
        return TaskType4.BACKGROUND
    }

    private fun run8(): Any? {
        return TaskType4.BOOT_FINISH
    }

    private fun run9(): Any? {
        val secondaryGuardMapsMerge = SettingsManager2
            .getPrimaryProvider()
            .getBooleanValue(0x7C00, "secondary_guard_maps_merge", true, false)
        if (secondaryGuardMapsMerge) {
            Npth.fixScudoVmaLeak()
        }
        return Unit
    }

    private fun run10(): Any? {
        PushInitMonitor.INSTANCE.logStart("initPushFully_execute_in_initPushByFlag")
        PushInitMonitor.INSTANCE.logEnd("initPushFully_execute_in_initPushByFlag")
        PushSheduler.INSTANCE.execute(PushRunnable(0x4B))
        return null
    }

    private fun run11(): Any? {
        val queue = TaskQueue()
        queue.add(PushSheduler.InitPushFullyTask())
        queue.start()
        return null
    }

    private fun run12(): Any? {
        PageStartTracker.begin("three_vv")
        return null
    }

    private fun run13(): Any? {
        PageStartTracker.finish("three_vv", null)
        PageStartTracker.states["three_vv"] = MonitorState.NOT_MONITORED
        return null
    }

    private fun run14(): Any? {
        return ColdBootTrace.isActive()
    }

    private fun run15(): Any? {
        if (MainThreadTraceConfigHolder.isEnabled() ||
            SecondaryDiagnosisFlag.isSecondaryEnabled() ||
            FeatureBitmaskFlags.isBitOneEnabled()
        ) {
            DiagnosisSceneProvider.recordScene("diagnosis_top_n_vv")
        }
        return null
    }

    private fun run16(): Any? {
        return ColdBootTrace.bootStage == (ColdBootThreshold.threshold.value as Number).toInt()
    }

    private fun run17(): Any? {
        pluggableSpi(ILifeguard::class.java).start()
        return Unit
    }

    private fun run18(): Any? {
        return ServiceManager.get()
            .getService(IRetrofitService::class.java)
            .createNewRetrofit(ApiConfig2.baseUrl)
            .create(IShareSettingApi::class.java)
    }

    private fun run19(): Any? {
        return null
    }

    private fun run20(): Any? {
        val warmupMs = FrameTimeConfig.warmupMs
        val intervalMs = FrameTimeConfig.intervalMs
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                val choreographer: Choreographer = ViewUtils5.choreographer()
                choreographer.postFrameCallback(
                    FrameWatchdog(AtomicInteger(0), choreographer, warmupMs, intervalMs),
                )
            } catch (_: Throwable) {
            }
        }
        return null
    }

    private fun run21(): Any? {
        if (FirstBrushAbFlag.enabled.value as Boolean) {
            val category = CostCategory.AB
            CostTracker.begin(category, "frist_brush")
            CostTracker.end(category, "frist_brush")
        }
        return null
    }

    private fun run22(): Any? {
        if (FirstBrushKevaFlag.enabled.value as Boolean) {
            val category = CostCategory.KV
            CostTracker.begin(category, "frist_brush_keva")
            CostTracker.end(category, "frist_brush_keva")
        }
        return null
    }
}
