/*
 * Holds one play tab row built from R.layout.dmw, finding its title TextView lazily on first
 * access.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class PlayTabViewHolder(parent: ViewGroup) :
    PublicScreenItemViewHolder(R.layout.dmw, parent) {
    val titleView = lazy<TextView> { itemView.findViewById(R.id.tv_title_res_0x7f0a18d6) }
}
