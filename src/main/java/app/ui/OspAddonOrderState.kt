/*
 * UI state holding an optional OrderBundle, which is null by default.
 */
package app.ui

data class OspAddonOrderState(val addonVO: OrderBundle? = null) : UIState
