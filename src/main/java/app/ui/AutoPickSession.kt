/*
 * Coordinates one auto-pick session: start clears the consumer state, launches every strategy's
 * setup once, then waits for a result, and repick runs the same wait loop afterwards.
 * awaitNextResult polls the coordinator's cache and waits on the producer coordinator. Each pass
 * then either loops again, waits for a producer change, waits for setup to finish, performs one
 * full recall on repick, or returns a terminal failure. initializationPending counts setup
 * coroutines still running on a scope bound to the session Job. reset cancels those coroutines,
 * stops the strategies and clears the started flag, so start must run again before repick.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * AutoPick 会话协调器，负责生命周期、协程与状态迁移。
 */
internal class AutoPickSession(
    lifecycleScope: LifecycleCoroutineScope,
    private val strategies: List<SessionStrategy>,
    private val strategyContext: StrategyContext,
    private val producerCoordinator: ProducerCoordinator,
    private val autoPickCoordinator: AutoPickCoordinator,
) {
    /**
     * Child of the lifecycle Job, so lifecycle teardown cancels the session, while cancelling this
     * Job's children in reset() stops only session coroutines and leaves the lifecycle scope
     * running.
     */
    private val sessionLifecycleJob = Job(lifecycleScope.coroutineContext[Job])
    /**
     * Later context elements replace earlier ones, so this scope runs on the main dispatcher under
     * sessionLifecycleJob rather than the lifecycle Job itself.
     */
    private val scope = CoroutineScope(lifecycleScope.coroutineContext + sessionLifecycleJob + CoroutineDispatchers.mainDispatcher)
    /**
     * Number of strategy setups not yet finished. Zero means no initialization is in flight.
     */
    private val initializationPending = MutableStateFlow(0)
    /**
     * Makes repeated start calls launch initialization only once until reset clears it.
     */
    private var isStarted = false

    /**
     * 启动初始选机流程
     */
    suspend fun start(): Result<PickResult> {
        // 初始启动时清空 queue 和 used，确保从干净状态开始
        autoPickCoordinator.reset()

        // Every start call resets the coordinator, but only the first launches setups. A later
        // start just waits on a clean cache.
        if (!isStarted) {
            isStarted = true
            ToolsLog.info(LogChannel.DEFAULT, "AutoPick-Session", "[start] Session started; launch initial strategy batch")
            launchStrategyInitialization()
        }
        // false marks the initial load, so exhaustion ends in a terminal failure instead of a
        // recall.
        return awaitNextResult(false)
    }

    /**
     * Repick 操作：从 Session 等待下一个结果
     */
    suspend fun repick(): Result<PickResult> {
        // Returns a failure rather than waiting, because no strategy setup has been launched yet.
        if (!isStarted) {
            return Result.failure(IllegalStateException("AutoPickSession has not started"))
        }
        ToolsLog.info(LogChannel.DEFAULT, "AutoPick-Session", "[repick] Start next selection cycle")
        return awaitNextResult(true)
    }

    /**
     * 核心消费循环：从 cache 消费候选，等待 producer 补充
     * Fail-fast：任何异常立即返回失败，不进行内部重试
     * @param isRepick 是否为 Repick 场景（true=Repick, false=初次加载）
     */
    private suspend fun awaitNextResult(isRepick: Boolean): Result<PickResult> {
        // 跟踪是否已经执行过 Recall
        var hasRecalled = false

        // 单 scope，一个循环
        var currentIsRepick = isRepick
        while (true) {
            // Throws CancellationException once the caller is cancelled. This is the loop's only
            // exit besides returning a result.
            coroutineContext.ensureActive()

            // 0. cache 中已有结果时直接返回
            autoPickCoordinator.pollNextResult()?.let { return Result.success(it) }

            // 1. 等待所有策略进入稳定状态
            val shouldContinue = try {
                // Only AutoPickErrorCodeException is turned into a failed Result. Any other
                // exception propagates to the caller of start or repick.
                producerCoordinator.awaitAllStrategies(currentIsRepick, hasRecalled)
            } catch (e: AutoPickErrorCodeException) {
                // Fail-fast: 网络异常或其他异常立即返回失败，不重试
                ToolsLog.error(LogChannel.DEFAULT, "AutoPick-Session", "[awaitNextResult] Fatal network error, aborting: ${e.message}")
                return Result.failure(e)
            }
            // Read after the await, so it reflects setups that finished while this coroutine was
            // suspended.
            val initializing = initializationPending.value > 0
            // Counts as exhausted only if no producer is active, none is loading and no strategy
            // reports active.
            val exhausted = !producerCoordinator.isAnyActive() && !producerCoordinator.isAnyLoading() && producerCoordinator.strategies.none { it.isActive() }

            // 2. 检查当前是否有可用候选（才能继续消费循环）
            val hasAvailable = autoPickCoordinator.waitForNormalStrategy()

            ToolsLog.debug(
                LogChannel.DEFAULT,
                "AutoPick-Session",
                "[awaitNextResult] shouldContinue=$shouldContinue, initializing=$initializing, " +
                        "exhausted=$exhausted, hasAvailable=$hasAvailable, isRepick=$currentIsRepick, hasRecalled=$hasRecalled"
            )

            // 3. Repick 时若 cache 里只剩已展示的候选，重置消费者状态后重新开始循环
            if (currentIsRepick && autoPickCoordinator.hasOnlyShownCandidates()) {
                // The reset clears shown and used state but leaves hasRecalled as it is. The next
                // pass can then serve the same cached candidates again.
                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "AutoPick-Session",
                    "[awaitNextResult] Recall cycle detected: cached candidates only contain shown themeIds; reset consumer state"
                )
                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "AutoPick-ConsumerCoordinator",
                    "[resetForRecallCycle] Reset shownThemeIds/history for full recall candidates"
                )
                autoPickCoordinator.reset()
                continue  // 跳过这次循环，直接进入下一次
            }

            when {
                // 场景 1: Producer 还活跃 OR 正在初始化 → 尝试消费或等待
                (shouldContinue && !exhausted) || initializing -> {
                    // When a candidate is available nothing happens here; the next pass polls it
                    // from the cache.
                    if (!hasAvailable) {
                        // (a) 检查是否有 producer 能生产
                        val hasRequestable = producerCoordinator.strategies.any { it.isActive() }
                        // (b) 或者有 producer 正在加载中（后面会有候选）
                        val isLoading = producerCoordinator.isAnyLoading()

                        // For example, if setup is done and one strategy is still active, the loop
                        // repeats at once. It relies on awaitAllStrategies to suspend instead of
                        // waiting here.
                        if (!initializing && (hasRequestable || isLoading)) {
                            // 有可请求 producer 或 loading producer，继续循环，不需要等待
                            ToolsLog.debug(LogChannel.DEFAULT, "AutoPick-Session", "[awaitNextResult] hasRequestable=$hasRequestable anyLoading=$isLoading, continue loop instead of waiting")
                            continue
                        }

                        ToolsLog.debug(
                            LogChannel.DEFAULT,
                            "AutoPick-Session",
                            "[awaitNextResult] About to call awaitNextSignal, initializing=$initializing, hasRequestable=$hasRequestable, anyLoading=$isLoading"
                        )

                        // 初始化期间或所有 producer 都已停止，等待 producer 变化
                        if (!initializing) {
                            ToolsLog.info(LogChannel.DEFAULT, "AutoPick-Session", "[awaitNextSignal] Wait for producer change")
                            producerCoordinator.waitForChange()
                        } else {
                            // Suspends until every launched setup has decremented the counter to
                            // zero or below.
                            coroutineScope {
                                initializationPending.first { it <= 0 }
                            }
                        }
                    }
                    // 有可用候选时直接进入下一轮消费
                }

                // 场景 2: Producer 耗尽 + Repick 失败 → Recall
                currentIsRepick && !hasRecalled -> {
                    // Runs at most once per awaitNextResult call because hasRecalled is set next.
                    // Since the recall relaunches setups, initializing is true on the following
                    // pass.
                    ToolsLog.info(LogChannel.DEFAULT, "AutoPick-Session", "[awaitNextResult] Repick exhausted, triggering full recall")
                    performFullRecall()
                    hasRecalled = true
                    currentIsRepick = true
                }

                // 场景 3: Producer 耗尽 + Initial 失败 → 返回最终失败
                else -> {
                    ToolsLog.debug(LogChannel.DEFAULT, "AutoPick-Session", "[awaitNextResult] TERMINAL: shouldContinue=$shouldContinue, exhausted=$exhausted")
                    ToolsLog.info(
                        LogChannel.DEFAULT,
                        "AutoPick-Session",
                        "[awaitNextResult] Terminal result: shouldContinue=$shouldContinue exhausted=$exhausted isRepick=$currentIsRepick"
                    )
                    // This message is used only when no strategy holds a suitable SessionError.
                    val message = if (currentIsRepick) {
                        "No more suggestions"
                    } else {
                        "No suitable content found"
                    }
                    // Takes the first error not flagged as a business failure; null diagnostics
                    // counts as non-business. Example: states [error with isBusinessFailure=true,
                    // error with diagnostics=null] select the second.
                    val terminalError = producerCoordinator.strategies
                        .mapNotNull { it.state.value as? SessionError }
                        .let { list ->
                            list.firstOrNull { it.diagnostics?.isBusinessFailure != true }
                        }
                    // Precedence: the original cause, then the error message wrapped in
                    // IllegalStateException, then a generic retryable exception.
                    val throwable = when {
                        terminalError?.cause != null -> terminalError.cause
                        terminalError != null -> IllegalStateException(terminalError.message)
                        else -> AutoPickRetryableException(message, false, null)
                    }
                    return Result.failure(throwable)
                }
            }
        }
    }

    /**
     * 执行完整 Recall：清空所有 state，重新执行初始流程
     */
    private fun performFullRecall() {
        // Clears the consumer, shared used days and the LLM slot count before resetting the
        // strategies. Setups are relaunched last, so they start from the cleared state.
        ToolsLog.info(LogChannel.DEFAULT, "AutoPick-Session", "[performFullRecall] Reset all state and re-initialize")

        // 1. 清空 AutoPickCoordinator 的 used set 和 queue
        autoPickCoordinator.reset()

        // 2. 清空 SharedStateManager.usedDays，允许重新搜索这些日期
        strategyContext.sharedStateManager?.let { sharedState ->
            sharedState.usedDays.clear()
            ToolsLog.debug(LogChannel.DEFAULT, "AutoPick-SharedState", "Cleared all used days")
        }

        // 3. 重置 LlmPool 计数器
        strategyContext.llmPrefetchPoolManager?.let { llmPool ->
            llmPool.activeSlots.set(0)
            ToolsLog.debug(LogChannel.DEFAULT, "AutoPick-LlmPool", "[LlmPool] reset: count=0")
        }

        // 4. 重置所有策略的状态并重新初始化
        strategies.forEach { strategy ->
            strategy.reset()
        }

        // 5. 启动所有策略的初始化
        launchStrategyInitialization()

    }

    private fun launchStrategyInitialization() {
        // With no strategies the counter is left unchanged and nothing is launched.
        if (strategies.isEmpty()) {
            return
        }

        // Set before any launch so the wait loop sees initializing as true right away.
        initializationPending.value = strategies.size

        ToolsLog.info(
            LogChannel.DEFAULT,
            "AutoPick-Session",
            "[launchStrategyInitialization] Initialize batch for ${strategies.size} strategies: ${strategies.joinToString { it.toString() }}"
        )

        strategies.forEach { strategy ->
            scope.launch {
                try {
                    // Always set up as an initial load, also when called from performFullRecall.
                    strategy.setup(isRepick = false)
                } finally {
                    // The decrement sits in finally, so a failed or cancelled setup still counts
                    // down and cannot block the wait for zero.
                    initializationPending.value = initializationPending.value - 1
                }
            }
        }
    }

    /**
     * 重置所有状态，清理 Job 和等待。
     */
    fun reset() {
        // cancelChildren leaves sessionLifecycleJob itself active, so scope can launch new setups
        // after reset.
        sessionLifecycleJob.cancelChildren()
        producerCoordinator.strategies.forEach { it.stop() }
        // 也重置 AutoPickCoordinator 的队列和 used 集合
        autoPickCoordinator.reset()
        // 清空初始化计数器
        initializationPending.value = 0
        // After this, repick fails until start is called again.
        isStarted = false
    }
}
