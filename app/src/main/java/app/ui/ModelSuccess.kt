/*
 * Model output where every field is nullable or defaults to zero.
 */
package app.ui

data class ModelSuccess(
    val data: Map<String, Any>? = null,
    val label: String? = null,
    val scoreMap: Map<String, Float>? = null,
    val value: Float? = null,
    val processingTime: Long = 0,
    val resultCode: Int = 0
)
