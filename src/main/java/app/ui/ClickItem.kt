/*
 * Edit event carrying a clicked template asset and its list position.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset

data class ClickItem(
    val photoTemplateAsset: PhotoTemplateAsset,
    val index: Int
) : EditEvent()
