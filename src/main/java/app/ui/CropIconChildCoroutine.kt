/*
 * Adapts one image entry to a single crop call, passing its url path and icon id, with an empty
 * string wherever either is null.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData

class CropIconChildCoroutine(
    private val uploader: IconUploader,
    private val iconType: EffectIconType,
    private val iconPath: EditImage,
    private val imgCreatorData: EditImageEffectImgCreatorData,
) {
    suspend operator fun invoke() {
        uploader.crop(iconType, iconPath.url.path ?: "", imgCreatorData.iconId ?: "")
    }
}
