/*
 * Holds the three optional decoration images for a bubble, each null by default.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class BubbleDecoration(
    val topLightImage: ImageModel? = null,
    val haloImage: ImageModel? = null,
    val bottomLightImage: ImageModel? = null
)
