/*
 * View holder that finds its single content view by id on first access only.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class SingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val contentView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.claa) }
}
