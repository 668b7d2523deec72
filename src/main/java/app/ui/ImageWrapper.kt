/*
 * Pairs a product image with an optional category label and media feature.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaFeature
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class ImageWrapper(
    val image: Image,
    val category: String? = null,
    val mediaFeature: MediaFeature? = null,
)
