/*
 * Bundles a thread-safe total counter with per-invoker counters keyed by string.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

data class ApiCallCountInfo(
    val count: AtomicInteger,
    val invokerCountMap: ConcurrentHashMap<String, AtomicInteger>
)
