/*
 * Adapter delegate for a picker grid of PickerItem cells in a RecyclerView. onCreateViewHolder
 * inflates square cells sized to a third of the screen width and hands each holder the click
 * callback. onBindViewHolder either refreshes just the checkbox for a selection payload or rebinds
 * the whole cell.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

class NoticeBoardItemDelegate(callback: AwS588S0100000_26) : EoyBaseAdapter() {

    /**
     * The constructor's AwS588S0100000_26 is kept as a Function1<PickerItem, Unit> and passed to
     * every holder this delegate creates.
     */
    val itemCallback: Function1<PickerItem, Unit> = callback

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?, payloads: List<Any>) {
        val holder = viewHolder as EoyBaseViewHolder<*>
        val item = data as PickerItem
        // Only the last payload counts; SELECTION updates the checked state of R.id.s0c without a
        // full bind, and any other or missing payload rebinds via the holder.
        val payload = ListUtils10.getLastPayload(payloads)
        if (payload != null && payload == PayloadType.SELECTION) {
            (holder.itemView.findViewById<View>(R.id.s0c) as CheckableView2).setChecked(item.selected)
        } else {
            (holder as EoyBaseViewHolder<PickerItem>).bind(holder.adapterPosition, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val contextInflater = ViewUtils5.getInflater(parent.context)
        val wrappedInflater = Logger25.wrapInflater(contextInflater)
        val view = ViewUtils5.inflate(wrappedInflater, R.layout.hia, parent, false)
        
        val params = view.getLayoutParams()
        // Integer division makes cells square; a 1080 px screen gives 360×360, and 1081 also
        // truncates to 360.
        val size = DisplayUtils3.getScreenWidth() / 3
        params.height = size
        params.width = size
        ViewUtils5.applyLayoutParams(view, params)
        
        return ItemViewHolder24(view, itemCallback)
    }
}
