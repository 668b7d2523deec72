/*
 * Runs a background loop on SafeScope that, while the coroutine is active, builds a
 * ScheduleContext from monotonic time and passes it to each delegate whose state is ACTIVE, then
 * waits tickInterval. Exceptions other than cancellation are swallowed, so one failing tick does
 * not end the loop.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 启动轮询循环。
 * 每隔 tickInterval 毫秒捕获采样并分发给所有活跃 delegate。
 */
private fun MeasurementCoroutineScheduler.startLoopIfNeed() {
    SafeScope.launch {
        var sampleDuration = 0.toDuration(DurationUnit.MICROSECONDS)
        var lastSampleAt = TimeSource.Monotonic.markNow()
        var lastTickDuration = Duration.ZERO
        while (isActive) {
            try {
                val now = TimeSource.Monotonic.markNow()
                if (!lastSampleAt.elapsedNow().isNegative()) {
                    val elapsed = lastSampleAt.elapsedNow()
                    // Interval is the time since the previous tick, e.g. elapsed 250 ms with
                    // lastTickDuration 150 ms gives 100 ms.
                    val interval = elapsed - lastTickDuration
                    lastTickDuration = elapsed
                    val tickContext = ScheduleContext(
                        elapsed.inWholeMilliseconds,
                        interval.inWholeMilliseconds,
                        sampleDuration.inWholeMicroseconds,
                    )
                    delegates.values
                        .filter { it.state == ActiveState.ACTIVE }
                        .forEach { it.onTick(tickContext) }
                }
                // Measures how long this pass took, and it is reported to delegates on the next
                // tick, so the first tick reports 0 µs.
                sampleDuration = now.elapsedNow()
            } catch (e: Exception) {
                // 取消需要继续向上传递，其他异常忽略
                if (e is CancellationException) {
                    throw e
                }
            }
            // The delay sits outside the try, so cancellation while waiting leaves the loop
            // directly.
            delay(MeasurementCoroutineScheduler.tickInterval)
        }
    }
}
