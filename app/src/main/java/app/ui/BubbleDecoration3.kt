/*
 * Holds three optional images for a bubble's decoration, each defaulting to null; toString prints
 * them under the name BubbleDecoration.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class BubbleDecoration3(
    @JvmField val topLightImage: ImageModel? = null,
    @JvmField val haloImage: ImageModel? = null,
    @JvmField val bottomLightImage: ImageModel? = null
) {
    override fun toString(): String =
        "BubbleDecoration(topLightImage=" + topLightImage + ", haloImage=" + haloImage +
            ", bottomLightImage=" + bottomLightImage + ')'
}
