/*
 * DiffUtil callback that treats any two entries as the same item and compares contents by casting
 * both to Image and matching uri.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageItemComparator : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(item: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(item: Any, newItem: Any): Boolean {
        // Both arguments must be Image instances, or the cast throws.
        return (item as Image).uri == (newItem as Image).uri
    }
}
