/*
 * Diff item wrapping ImageData. Item identity and contents both use data-class equality on
 * imageData alone, and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData

/**
 * 图集站外图片页
 */
data class ImageLandingOffsiteItem(override val imageData: ImageData) : ImageDataHolder {

    val offsiteImage = imageData.offsiteImage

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
