/*
 * Describes popup content: an icon, title texts, close-button visibility and button labels.
 */
package app.ui

import androidx.annotation.DrawableRes

data class PopupInfo6(
    @DrawableRes val iconDrawable: Int? = null,
    val iconUrl: String?,
    val title: String?,
    val subTitle: String? = null,
    val message: String? = null,
    val showClose: Boolean,
    val cancelContent: String? = null,
    val confirmContent: String?
)
