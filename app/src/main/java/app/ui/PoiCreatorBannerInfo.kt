/*
 * Holds a banner's optional title and subtitle, each defaulting to null.
 */
package app.ui

data class PoiCreatorBannerInfo(val title: String? = null, val subtitle: String? = null)
