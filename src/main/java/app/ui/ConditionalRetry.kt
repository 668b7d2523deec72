package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AFwS184S0000000_10

object ConditionalRetry {

    @JvmField
    val maxDelay: DeferredValue2<*> = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(436))

    @JvmField
    val retryInterval: DeferredValue2<*> = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(437))

    @JvmStatic
    fun retryWithCondition(
        onSuccess: (Any?) -> Boolean,
        onRetry: (Any?) -> Unit,
        action: () -> Any?,
        result: Any?,
        delayTime: Int
    ) {
        val value = result
        if (value != null) {
            val success = onSuccess.invoke(value)
            if (!success) {
                return
            }
            if (delayTime > 0) {
                onRetry.invoke(value)
            }
        }

        if (delayTime > (maxDelay.value as Number).toLong()) {
            return
        }

        val actionResult = action.invoke()

        val handler = BPEAHandler(Looper.getMainLooper())

        // 在主线程延迟后再次检查
        ViewUtils5.schedule(
            (retryInterval.value as Number).toLong(),
            handler,
            RetryActionRunnable(onSuccess, onRetry, action, actionResult, delayTime)
        )
    }
}
