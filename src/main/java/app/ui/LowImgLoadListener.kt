/*
 * Holds an image, its scale type and a weakly referenced view holder under a key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.lang.ref.WeakReference

data class LowImgLoadListener(
    val key: String,
    val image: Image,
    val scaleType: HierarchyScaleType,
    val imageView: WeakReference<ImageViewHolder6>,
)
