/*
 * Holds a row's GiftIconView and text view, each looked up by id on the first read of its lazy
 * value; getPrimaryView returns the resolved icon.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class GuestActionSecondaryViewHolder(parent: ViewGroup) : PublicScreenItemViewHolder(R.layout.haw, parent) {
    val primaryView = lazy {
        itemView.findViewById<GiftIconView>(R.id.bll)
    }

    fun getPrimaryView(): GiftIconView = primaryView.value

    val secondaryView = lazy {
        itemView.findViewById<TextView>(R.id.blm)
    }

}
