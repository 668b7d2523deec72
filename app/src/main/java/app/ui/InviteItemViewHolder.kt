/*
 * Holds the title TextView of one invite list item row, looked up by id the first time it is read.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class InviteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView by lazy {
        view.findViewById<TextView>(R.id.item_title)
    }
}
