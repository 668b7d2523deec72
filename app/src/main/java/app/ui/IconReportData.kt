/*
 * Carries an asset id with optional apply-effect, source and edited values.
 */
package app.ui

data class IconReportData(
    val assetId: String,
    val applyEffectChecked: Boolean?,
    val source: String?,
    val edited: Int?
)
