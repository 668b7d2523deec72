/*
 * Diffs Image list items: identity is plain equality, and contents match when either the thumbnail
 * URI or the full URI agrees.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageDiffCallback2 : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both items must be Image; any other type throws ClassCastException here.
        val oldImagePO = oldItem as Image
        val newImagePO = newItem as Image
        return oldImagePO.thumbUri == newImagePO.thumbUri || oldImagePO.uri == newImagePO.uri
    }
}
