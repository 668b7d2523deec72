/*
 * Pairs string-keyed schema match results with a nullable error code and message.
 */
package app.ui

data class AdFeatureResult(
    val features: Map<String, SchemaMatchResult>,
    val errorCode: Int?,
    val errorMsg: String?
)
