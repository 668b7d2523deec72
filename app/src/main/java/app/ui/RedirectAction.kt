/*
 * Sheet state holding a schema and optional business, closePage and btm values.
 */
package app.ui

data class RedirectAction(
    val schema: String,
    val business: String?,
    val closePage: Int?,
    val btm: String?
) : BaseSheetState()
