/*
 * Wraps ImageData. Identity and contents both compare imageData by data-class equality, so any
 * data change counts as a different item.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData

/**
 * 图集普通图片页
 */
data class ImageLandingSimpleItem(override val imageData: ImageData) : ImageDataHolder {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
