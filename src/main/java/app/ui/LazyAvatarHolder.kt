/*
 * RecyclerView holder whose avatar_dove child is found through a Lazy from LazyUtils.create rather
 * than in the constructor.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class LazyAvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val lazyView: Lazy<View> = LazyUtils.create {
        itemView.findViewById<View>(R.id.avatar_dove)
    }
}
