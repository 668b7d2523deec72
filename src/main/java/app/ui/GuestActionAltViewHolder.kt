/*
 * Holds a row's text view and GiftIconView, each found by id on the first read of its lazy value;
 * getPrimaryView returns the unwrapped icon.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class GuestActionAltViewHolder(parent: ViewGroup) : PublicScreenItemViewHolder(R.layout.hb7, parent) {
    val secondaryView = lazy {
        itemView.findViewById<TextView>(R.id.bmi)
    }
    val primaryView = lazy {
        itemView.findViewById<GiftIconView>(R.id.bmh)
    }

    fun getPrimaryView(): GiftIconView = primaryView.value
}
