/*
 * Stores the listener from InputPerfTracker.getListener and the input type under traceToken with a
 * zero total before attaching the listener, so its first event finds the entry.
 */
package app.ui

/** start 中的协程体：为当前 fragment 记录参数并注册生命周期耗时监听。 */
            internal suspend fun perfStartCoroutine(traceToken: Int, inputTypeTag: String) {
                TraceLogger.begin("InputPerfTracker@2fe3.start\$1")
                val listener: (AssemLifecyclePerformanceParams) -> Unit = InputPerfTracker.getListener(traceToken)
                InputPerfTracker.etParams[traceToken] = ETParam(listener, inputTypeTag, 0f)
                AssemMonitor.addListener(AssemLifecycleMetric, 0.001f, listener)
                TraceLogger.end("InputPerfTracker@2fe3.start\$1")
            }
