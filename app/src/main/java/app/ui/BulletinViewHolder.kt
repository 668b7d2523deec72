/*
 * Row holder that looks up two child views lazily, each at most once.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class BulletinViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * NONE skips locking, so read these only on the thread that binds the row.
     */
    val lazyTitleView = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.i2)  }
    val lazyDescView = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.t)  }
}
