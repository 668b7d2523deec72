/*
 * Holds the views of an invite list row: a title, a nested RecyclerView and an action view. Each
 * is looked up by id on first access and then cached.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class InviteListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView by lazy {
        view.findViewById<TextView>(R.id.list_title)
    }

    val listView by lazy {
        view.findViewById<RecyclerView>(R.id.list_recycler_view)
    }

    val actionView by lazy {
        view.findViewById<View>(R.id.action_button)
    }
}
