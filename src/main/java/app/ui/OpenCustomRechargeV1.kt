/*
 * RechargeEvent2 subtype carrying a single nullable schema string.
 */
package app.ui

data class OpenCustomRechargeV1(
    val schema: String?
) : RechargeEvent2()
