/*
 * Bundles five reflected getters for a class name and allocation counts.
 */
package app.ui

import java.lang.reflect.Method

data class MetricsMethods(
    val getClassName: Method,
    val getMallocedCount: Method,
    val getMallocedBytes: Method,
    val getNonmallocedCount: Method,
    val getNonmallocedBytes: Method
)
