package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset

/**
 * Event naming one asset that was shown; the asset is never null.
 */
data class ItemShow(
    val photoTemplateAsset: PhotoTemplateAsset
) : EditEvent()
