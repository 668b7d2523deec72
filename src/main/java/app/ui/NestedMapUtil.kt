/*
 * Stores a value one level deep in a map of maps.
 */
package app.ui

object NestedMapUtil {
    private val nestedFlagA by lazy { LiveRecInfoSettings.IS_UPLOAD_MERGE_STREAM_DATA_ENABLED }
    private val nestedFlagB by lazy { LiveRecInfoSettings.IS_UPLOAD_ENABLED }

    @Suppress("UNCHECKED_CAST")
    fun putNestedValue(
        outerKey: String,
        outerMap: MutableMap<String?, Any?>,
        innerKey: String,
        value: Any?
    ) {
        // Creates the inner map on first use; an existing non-map value under outerKey makes the
        // unchecked cast throw.
        val innerMap = outerMap[outerKey] as MutableMap<Any?, Any?>?
        if (innerMap != null) {
            innerMap[innerKey] = value
        } else {
            outerMap[outerKey] = mutableMapOf(innerKey to value)
        }
    }
}
