/*
 * UI state holding an optional ShopModuleVO, which is null by default.
 */
package app.ui

data class OspShopState(val shopVO: ShopModuleVO? = null) : UIState
