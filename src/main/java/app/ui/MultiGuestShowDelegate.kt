/*
 * Makes the list rows for the guest show, giving each new row the click action passed to this
 * delegate.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class MultiGuestShowDelegate(val clickAction: () -> Unit) : CountdownAdapter() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Every new holder gets the same clickAction instance given to this delegate.
        return GuestShowViewHolder(
            ViewUtils5.inflateView(layoutInflater, R.layout.h8g, parent, false),
            clickAction
        )
    }
}
