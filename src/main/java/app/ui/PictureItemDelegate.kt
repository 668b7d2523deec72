/*
 * Cell delegate that inflates a themed picture cell bound to the click callback, and binds picker
 * items either fully or, for a selection payload, by only toggling the check mark.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class PictureItemDelegate(val onItemClicked: (PickerItem) -> Unit) : EoyBaseAdapter() {
    override fun onCreateViewHolder(inflater: LayoutInflater?, parent: ViewGroup): RecyclerView.ViewHolder {
        return StickerViewHolder8(
            ViewUtils5.inflate(
                Logger25.inflaterOf(ViewUtils5.themeContext(parent.context)),
                R.layout.hhy,
                parent,
                false
            ),
            onItemClicked
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: Any,
        payloads: List<Any?>?
    ) {
        val holder = viewHolder as BindableViewHolder
        val item = data as PickerItem
        val checkView = viewHolder.itemView.findViewById<View>(R.id.bmc)
        // Only the first payload is read. A selection payload sets the check view to visible or
        // invisible from isSelected and returns without a full bind.
        val firstPayload = payloads.let { ListUtils17.firstItem(it) }
        if (firstPayload != null) {
            if (firstPayload == PayloadType.SELECTION) {
                // 处理选中状态变化
                checkView?.let {
                    ViewUtils5.setVisibility(if (item.isSelected) View.VISIBLE else View.INVISIBLE, it)
                }
                return
            }
        }
        // With no payloads, or a different first payload, the holder is fully bound at its current
        // adapter position.
        holder.bind(holder.getAdapterPosition(), item)
    }
}
