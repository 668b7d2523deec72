/*
 * Holds the title and subtitle TextViews of an invite list header row; each is found by id once,
 * on first access.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class InviteHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView by lazy {
        view.findViewById<TextView>(R.id.header_title)
    }

    val subtitleView by lazy {
        view.findViewById<TextView>(R.id.header_subtitle)
    }
}
