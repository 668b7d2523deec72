/*
 * Feature and group keys, both nullable, with a required integer source type.
 */
package app.ui

data class PSPFeatureProducerInfo(
    val featureKey: String?,
    val sourceType: Int,
    val groupKey: String?
)
