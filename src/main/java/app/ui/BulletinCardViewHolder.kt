/*
 * Inflates a fixed layout into the given stub at construction and exposes its icon and text views
 * through LazyValue holders. Each getter casts the held value on every read.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class BulletinCardViewHolder(stub: ViewStub) : HybridCardHost {
    val rootView: View
    /**
     * The lambda only captures rootView, which init assigns before any getter can run.
     */
    val iconLazy: LazyValue = LazyFactory2.create { rootView.findViewById<TuxIconView>(R.id.iy3) }
    val iconView: TuxIconView
        get() = iconLazy.value as TuxIconView
    val textLazy: LazyValue = LazyFactory2.create { rootView.findViewById<TuxTextView>(R.id.ddz) }
    val textView: TuxTextView
        get() = textLazy.value as TuxTextView
    
    init {
        stub.layoutResource = R.layout.a3u
        rootView = stub.inflate()
    }
    
    /**
     * Always throws, so callers asking this host for its container get a NullPointerException.
     */
    override fun containerView(): View {
        throw NullPointerException()
    }
}
