/*
 * Quoted photo preview drawn at the photo's own width and height. Its mask style drives blur, the
 * eye-slash display style, the masked overlay text and the mask drawable. mediaLightenKey is
 * passed as the label and is also returned by getLabel.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Blur, eye-slash and the masked overlay apply only to BLUR. The mask drawable applies to any
 * style other than NONE, so a third style would get the mask without blur.
 */
class QuotedPicture(
    val photoUrlModel: UrlModel,
    val photoWidth: Int,
    val photoHeight: Int,
    val maskStyle: BindingHolderC,
    val mediaLightenKey: String
) : ImageOptionsFull(
    mainUrlModel = photoUrlModel,
    placeholderRes = R.drawable.cbt,
    imageConfig = { it.blur = maskStyle == BindingHolderC.BLUR },
    label = mediaLightenKey,
    labelProvider = { context -> context.getString(R.string.quote_photo) },
    displayStyle = if (maskStyle == BindingHolderC.BLUR) DisplayStyle.EYE_SLASH else DisplayStyle.NONE,
    overlayDescription = if (maskStyle == BindingHolderC.BLUR) {
        ({ context: Context -> context.getString(R.string.quote_overlay_masked) })
    } else {
        null
    },
    width = photoWidth,
    height = photoHeight,
    corner = 10.dp.dpToPixelSize(),
    maskRes = if (maskStyle != BindingHolderC.NONE) R.drawable.cbs else null
) {
    override fun getLabel(): String {
        return mediaLightenKey
    }

    // Width, height and mediaLightenKey are left out to match equals, which compares only the URL
    // list and the mask style.
    override fun hashCode(): Int {
        return photoUrlModel.urlList.hashCode() * 31 + maskStyle.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotedPicture) return false

        return photoUrlModel.urlList == other.photoUrlModel.urlList && maskStyle == other.maskStyle
    }

    override fun toString(): String =
        "QuotedPicture(photoUrlModel=$photoUrlModel, photoWidth=$photoWidth, photoHeight=$photoHeight, maskStyle=$maskStyle, mediaLightenKey=$mediaLightenKey)"
}
