package app.ui

import com.ss.android.ugc.aweme.config.CCAnchorLandingPageSecondOpt
import kotlin.jvm.internal.AFwS210S0000000_29

object AsyncLayoutGate {

    val defaultOpt = CCAnchorLandingPageSecondOpt(
        null, null, null,
        null, null, null
    )

    val optLazy = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(137))

    val secondOpt: CCAnchorLandingPageSecondOpt?
        get() = optLazy.value as CCAnchorLandingPageSecondOpt?

    fun isAsyncLayoutEnabled(): Boolean {
        val asynFlag = secondOpt?.lynxAsynLayout
        val asyncEnabled = asynFlag == 1
        val score = ConfigValueReader.deviceScore()
        val lowThreshold = secondOpt?.androidScore?.lowLevel ?: 0.0f
        val isLowEnd = score.compareTo(lowThreshold) < 0

        // Message is built but not passed to any logger
        val message = "lynxAsynLayout = ${secondOpt?.lynxAsynLayout} deviceScore = ${ConfigValueReader.deviceScore()} lowLevel = ${secondOpt?.androidScore?.lowLevel}"

        val gateOpen = asyncEnabled && (ConfigValueReader.deviceScore() == 0f || !isLowEnd)
        return gateOpen
    }
}
