/*
 * Card view holder for an empty-state row that looks up its message text and linear-layout
 * container by id at construction, and releases nothing.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class EmptyStateViewHolder(view: View) : CardViewHolder6(view) {
    val lazyContent = lazy(AwS541S0100000_14(this, 1956))

    val messageView: TuxTextView = view.findViewById(R.id.u7c)
    val container: LinearLayout = view.findViewById(R.id.u73)

    override fun releaseResources() {
    }
}
