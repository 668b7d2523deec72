package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon

/**
 * COD view data model.
 * 
 * @property title Title text
 * @property schema Schema for the view
 * @property icon Icon to show
 * @property desc Description text
 * @property showDivider Whether to show a divider
 */
data class CodVO(
    val title: String?,
    val schema: String?,
    val icon: Icon?,
    val desc: String?,
    val showDivider: Boolean
)
