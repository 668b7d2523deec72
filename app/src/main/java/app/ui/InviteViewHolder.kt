/*
 * Holds one row of the invite list and finds its three child views only on first access, then
 * reuses them.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class InviteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs on first read only and is cached, so a later layout change in the row is
     * not seen.
     */
    val primaryView: View by lazy { itemView.findViewById<TextView>(R.id.user_status_view) }
    val titleView: View by lazy { itemView.findViewById<TextView>(R.id.title_view) }
    val actionView: View by lazy { itemView.findViewById<TextView>(R.id.action_view) }
}
