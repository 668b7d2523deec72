/*
 * Immutable result of resolveUri: the Uri to load plus two config models, which stay null unless a
 * cached key was found.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel

/**
 * EcomImageUriResolver 返回的结果封装.
 */
data class EcomImageUriResult(
    @JvmField
    val uri: Uri,
    @JvmField
    val imageXConfig: EcomImageXConfigModel? = null,
    @JvmField
    val adaptConfig: EcomImageAdaptSizeConfigModel? = null
) {
    override fun toString(): String =
        "EcomImageHandleResultUri(uri=$uri, imageXConfig=$imageXConfig, adaptConfig=$adaptConfig)"
}
