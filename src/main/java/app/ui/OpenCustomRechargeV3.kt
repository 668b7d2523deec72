/*
 * RechargeEvent2 subtype carrying nullable schema and params strings.
 */
package app.ui

data class OpenCustomRechargeV3(
    val schema: String?,
    val params: String?
) : RechargeEvent2()
