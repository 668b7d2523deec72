package app.ui

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlinx.coroutines.Job

class HeartbeatSession(
    private val recorder: Reporter3 = HeartbeatReporter,
    private val clock: () -> Long = AFwS176S0000000_2.`get$arr$`(1012),
) {
    private var heartbeatJob: Job? = null
    @Volatile private var lastTickTime = 0L

    private val cancelOnStop = true

    val state: MutableState<Callback4> = CallbackRegistry.of(Stopped).apply {
        pin()
    }

    private val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher + JobFactory.create())

    fun stop() {
        if (state.value is Running) {
            pause()
        }
        heartbeatJob?.cancel(null)
        heartbeatJob = null
        state.value = Stopped
        if (cancelOnStop) {
            CoroutineScopeFactory2.cancel(scope, null)
        }
    }

    fun pause() {
        val current = state.value
        if (current is Running) {
            heartbeatJob?.cancel(null)
            heartbeatJob = null
            val elapsed = (clock() - lastTickTime).coerceAtLeast(0)
            recorder.report(HeartbeatTick(current.context, elapsed, isPause = true))
            state.value = Paused(current.context)
        }
    }

    fun resume() {
        val current = state.value
        if (current is Paused) {
            lastTickTime = clock()
            state.value = Running(current.context, lastTickTime)
            heartbeatJob = CoroutineLauncher6.launch(scope, null, null, HeartbeatResumeContinuation(this, current))
        }
    }

    suspend fun tickLoop(context: HeartbeatContext) {
        while (CoroutineContextHolder.isActive(coroutineContext)) {
            DelayHelper2.delay(context.intervalSeconds * 1000L)
            val now = clock()
            val elapsed = (now - lastTickTime).coerceAtLeast(0)
            recorder.report(HeartbeatTick(context, elapsed, isPause = false))
            lastTickTime = now
        }
    }
}
