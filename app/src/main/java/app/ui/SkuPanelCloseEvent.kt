/*
 * Carries a closed flag, false by default, and optional btmParams, null by default.
 */
package app.ui

data class SkuPanelCloseEvent(val closed:Boolean=false, val btmParams: Map<String, Any?>? = null)
