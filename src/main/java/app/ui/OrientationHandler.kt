package app.ui

import runnables.SecondaryRunnable
import android.os.Handler
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import kotlin.jvm.internal.AFwS198S0000000_20
import kotlin.jvm.internal.AwS547S0100000_20

class OrientationHandler : ChangeScreenOrientationMethod() {
    var currentOrientation = 0
    val mainHandler = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(189))

    override fun handle(params: ChangeOrientationParams, callback: CompletionBlock, context: BridgeContext2) {
        currentOrientation = 0
        val orientationType = params.orientationType.toInt()
        when (orientationType) {
            1 -> {
                val event = AnalyticsEvent3(1)
                TaskRunner.runTask(AwS547S0100000_20(event, 57))
                ViewUtils5.postDelayedToHandler(500L, mainHandler.value as Handler, SecondaryRunnable(1, callback, this, 17))
            }
            2 -> {
                val event = AnalyticsEvent3(2)
                TaskRunner.runTask(AwS547S0100000_20(event, 58))
                ViewUtils5.postDelayedToHandler(500L, mainHandler.value as Handler, SecondaryRunnable(2, callback, this, 17))
            }
            3 -> {
                val event = AnalyticsEvent3(5)
                TaskRunner.runTask(AwS547S0100000_20(event, 59))
                ViewUtils5.postDelayedToHandler(500L, mainHandler.value as Handler, SecondaryRunnable(3, callback, this, 17))
            }
            else -> {
                callback.onFailure(0, "orientationType's value is not support")
            }
        }
    }
}
