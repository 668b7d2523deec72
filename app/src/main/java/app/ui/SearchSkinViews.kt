/*
 * Bundles four optional views used for search skinning; any view left unset stays null.
 */
package app.ui

import android.view.View

data class SearchSkinViews(
    val backgroundColorView: View? = null,
    val middleDealImageView: View? = null,
    val resultDealImageView: View? = null,
    val resultStoreImageView: View? = null,
)
