/*
 * Counts elapsed time in one-second steps for two separate message chains on the main looper, what
 * 100 and what 101, and calls the matching callback once that chain's total reaches its threshold
 * in ExperimentConfigs. Each handled message adds 1000 ms to its own counter, then either fires
 * the callback and stops or re-posts itself after a second.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 定时轮询处理类
 */
class ElapsedTimerHandler(
    private val onFirstTimeout: () -> Unit,
    private val onSecondTimeout: () -> Unit
) : Handler.Callback {

    val config: ExperimentConfigs by lazy { ExperimentConfigs }

    // Handler 实例
    private val handler: Handler = BPEAHandler(Looper.getMainLooper(), this)

    // 计数器（用于记录已过时间）
    private var elapsedTimeA = 0L
    private var elapsedTimeB = 0L

    // 跟踪的状态
    private val running = AtomicBoolean(false)
    private var firedSecondTimeout = false

    // 回调
    override fun handleMessage(msg: android.os.Message): Boolean {
        when (msg.what) {
            100 -> {
                // For example, with firstTimeoutMillis at 3000, the third message 100 brings
                // elapsedTimeA to 3000, calls onFirstTimeout and posts nothing further.
                elapsedTimeA += 1000
                if (
                    elapsedTimeA >= config.firstTimeoutMillis
                ) {
                    onFirstTimeout()
                    return true
                }

                // 每1s刷性一下
                sendDelayedMessage(
                    what = 100,
                    delay = 1000L,
                    handler = handler
                )
            }

            101 -> {
                elapsedTimeB += 1000
                if (elapsedTimeB >= config.secondTimeoutMillis) {
                    onSecondTimeout()
                    firedSecondTimeout = true
                    return true
                }

                // 每1s刷性一下
                sendDelayedMessage(
                    what = 101,
                    delay = 1000L,
                    handler = handler
                )
            }
        }
        return false
    }
}
