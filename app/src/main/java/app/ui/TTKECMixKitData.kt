/*
 * Named component data; frameworkParams defaults to an empty map when callers pass only params.
 */
package app.ui

data class TTKECMixKitData(
    val name: String,
    val params: Map<String, Any?>,
    val frameworkParams: Map<String, Any?> = emptyMap()
)
