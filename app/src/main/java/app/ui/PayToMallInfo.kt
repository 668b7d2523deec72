/*
 * Nullable fields describing a pay-to-mall method, source, type and landing schema.
 */
package app.ui

data class PayToMallInfo(
    val payToMallMethod: Int? = null,
    val payToMallSource: String? = null,
    val payType: String? = null,
    val payToMallLandingSchemaCached: Int? = null,
)
