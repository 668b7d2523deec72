package app.ui

import kotlinx.coroutines.delay

/**
 * 挂起函数：保证首帧超时机制 (Safety Net)
 * 10 秒后取消 completionJob，并强制推进至 RENDER_FIRST_FRAME
 */
internal suspend fun <P, R> ComponentDispatcher<P, R>.ensureTriggerFirstFrameCoroutine() {
    TraceSection.beginSection("ComponentDispatcher@4f48.ensureTriggerFirstFrame\$1")

    // 10 秒阈值
    delay(10_000L)

    // 取消 completionJob
    completionJob?.cancel()

    // 强制推进至 RENDER_FIRST_FRAME
    stateMachine.transitionTo(ComponentState.RENDER_FIRST_FRAME)

    TraceSection.endSection("ComponentDispatcher@4f48.ensureTriggerFirstFrame\$1")
}
