/*
 * Reads the fix_spark_saf_memory_leak setting once, on first access, and turns a null result into
 * false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object SparkFlags {

    val safMemoryLeakFix = lazy {
        SettingsManager.getInstance().getValueSafely(
            "fix_spark_saf_memory_leak",
            Boolean::class.javaObjectType,
            false
        ) as Boolean? ?: false
    }
}
