/*
 * Keeps a GiftIconView and a text view of its row layout, each resolved by id only when its lazy
 * value is first read; getPrimaryView unwraps the icon.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class GuestActionViewHolder(parent: ViewGroup) : PublicScreenItemViewHolder(R.layout.hau, parent) {
    val primaryView = lazy {
        itemView.findViewById<GiftIconView>(R.id.bln)
    }

    fun getPrimaryView(): GiftIconView = primaryView.value

    val secondaryView = lazy {
        itemView.findViewById<TextView>(R.id.blo)
    }
}
