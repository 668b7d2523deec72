/*
 * Delegate for a placeholder cell: it builds a holder around the inflated layout and the click
 * callback, and on bind hands the holder its adapter position and the data.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class PlaceholderDelegate(val onClick: () -> Unit) : BaseAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?) {
        val holder = viewHolder as PlaceholderViewHolder15
        holder.bindItem(holder.getAdapterPosition(), data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewUtils5.inflate(Logger25.inflaterOf(inflater), R.layout.h94, parent, false)
        return PlaceholderViewHolder15(view, onClick)
    }
}
