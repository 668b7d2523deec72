/*
 * Wraps a recycler row and finds its content view lazily on first access, then reuses that same
 * view.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class NotificationContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  @JvmField val contentView: Lazy<View> = lazy { view.findViewById<View>(R.id.content_view) }
}
