/*
 * Holds recharge-center entry values; all four fields are nullable and default to null.
 */
package app.ui

data class RechargeCenterEnterParams(val phoneNumber: String? = null, val isAutoFill: Boolean? = null, val purchasePath: String? = null, val isMobileNumberComplete: Int? = null)
