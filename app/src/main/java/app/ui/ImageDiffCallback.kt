/*
 * Tells DiffUtil how to match Image entries: two entries count as the same item only when the
 * Image objects are equal.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(item1: Image, item2: Image): Boolean {
        return item1 == item2
    }

    override fun areContentsTheSame(item1: Image, item2: Image): Boolean {
        return Image::class.java == Image::class.java
    }
}
