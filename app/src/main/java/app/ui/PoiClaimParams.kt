/*
 * Carries optional claim-flow inputs; every field defaults to null, so any subset can be given.
 */
package app.ui

data class PoiClaimParams(
    val enterFrom: String? = null,
    val sessionId: String? = null,
    val targetPage: String? = null,
    val poiIdFromSchema: String? = null,
    val typeCode: String? = null,
    val categoryType: String? = null
)
