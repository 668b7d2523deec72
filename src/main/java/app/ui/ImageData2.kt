/*
 * Describes one image entry by its type, an optional Gecko image or ImageModel, its text, and its
 * display flags.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class ImageData2(
    val imageType: ImageType = ImageType.UNKNOWN,
    val geckoImage: GeckoImage? = null,
    val imageModel: ImageModel? = null,
    val imageText: String = "",
    val showNewLabel: Boolean = false,
    val needDefaultBg: Boolean = false
)
