/*
 * Handles one lifecycle timing event for the fragment whose hashCode equals fragmentHash, counting
 * only events from a PerfReportable AssemHost in that fragment. The four creation events are each
 * reported with their own duration, and ON_PARENT_SET and ON_CREATE also add to the total kept in
 * InputPerfTracker.etParams. ON_DESTROY removes the entry, reports the total and detaches the
 * listener that perfStartCoroutine attached.
 */
package app.ui

/** getListener 回调中启动的协程体：累计输入面板创建阶段耗时，并在销毁时上报总耗时。 */
            internal suspend fun perfListenerCoroutine(pendingEntry: Any?, fragmentHash: Int, params: AssemLifecyclePerformanceParams) {
                // Every return path calls TraceLogger.end with the same label.
                TraceLogger.begin("InputPerfTracker@2fe3.getListener\$1\$1")
                if (pendingEntry is PerfReportable && pendingEntry is AssemHost) {
                    val summaryFrag = FragmentUtils2.getFragment(pendingEntry)
                    if (summaryFrag != null && summaryFrag.hashCode() == fragmentHash) {
                        if (arrayOf(LifecycleEvent3.ON_PARENT_SET, LifecycleEvent3.ON_CREATE, LifecycleEvent3.ON_CREATE_VIEW, LifecycleEvent3.ON_VIEW_CREATED).let { ListUtils16.asList(it) }.contains(params.event)) {
                            // A duration of 2_500_000 gives 2.5 here.
                            val durationMs = params.duration / 1_000_000f
                            val entry = InputPerfTracker.etParams[fragmentHash]
                            // With no entry, for example before start ran or after destroy removed
                            // it, nothing is reported.
                            if (entry != null) {
                                if (arrayOf(LifecycleEvent3.ON_PARENT_SET, LifecycleEvent3.ON_CREATE).let { ListUtils16.asList(it) }.contains(params.event)) {
                                    // ETParam is replaced rather than changed; a total of 1.5 plus
                                    // 2.5 stores 4.0.
                                    val totalCost = entry.totalDuration + durationMs
                                    InputPerfTracker.etParams[fragmentHash] = ETParam(entry.listener, entry.inputType, totalCost)
                                }
                                val inputTypeTag = entry.inputType
                                val lifecycleEvent = params.event
                                val summary = pendingEntry.perfName()
                                InputPerfTracker.report(inputTypeTag, durationMs, lifecycleEvent, summary)
                            }
                            TraceLogger.end("InputPerfTracker@2fe3.getListener\$1\$1")
                            return
                        }
                    }
                }
                if (pendingEntry is PerfReportable && pendingEntry is AssemHost) {
                    val hostFrag = FragmentUtils2.getFragment(pendingEntry)
                    if (hostFrag != null && hostFrag.hashCode() == fragmentHash && params.event == LifecycleEvent3.ON_DESTROY) {
                        val dropped = InputPerfTracker.etParams.remove(fragmentHash)
                        if (dropped != null) {
                            // The total is reported with a null event and the summary label
                            // TotalCreate.
                            InputPerfTracker.report(dropped.inputType, dropped.totalDuration, null, "TotalCreate")
                            // Detaching the listener stops further events for this fragment.
                            AssemMonitor.removeListener(AssemLifecycleMetric, dropped.listener)
                        }
                    }
                }
                TraceLogger.end("InputPerfTracker@2fe3.getListener\$1\$1")
            }
