package app.ui

import android.content.Context
import android.os.Handler
import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv
import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaPkgUpdateListSettings
import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaPkgUpdateStrategy
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS101S1000000_23

object PitayaPkgUpdateStrategy : AppLifecycleCallback {
    private const val TAG = "LivePitayaPkgUpdateStrategy"
    val handler = LazyFactory.create(AFwS201S0000000_23.`get$arr$`(59))
    val started = AtomicBoolean(false)
    var updateJob: Disposable? = null
    val downloadRunnable = PkgDownloadRunnable.instance


    fun downloadAllPkgs() {
        Logger.log(TAG, "downloadPkgs")
        val pkgs = LivePitayaPkgUpdateListSettings.getDownloadPkgOptList()
        for (pkg in pkgs) {
            val engine: PitayaEngine = LivePitayaEnv.getEngine()
            (engine as PitayaEngineImpl).downloadPackage(
                pkg,
                AwS101S1000000_23(pkg, 1),
                AFwS256S0000000_23.`get$arr$`(34)
            )
        }
    }

    override fun onEnterForeground(context: Context) {
        Logger.log(TAG, "onEnterForeground")
        (handler.value as Handler).removeCallbacks(downloadRunnable)
    }

    override fun onEnterBackground(context: Context) {
        Logger.log(TAG, "onEnterBackground")
        val strategy = LivePitayaPkgUpdateStrategy
        if (strategy.getStrategyVal() == strategy.DEFAULT) return
        ViewUtils2.postDelayed(10000L, handler.value as Handler, downloadRunnable)
    }

}
