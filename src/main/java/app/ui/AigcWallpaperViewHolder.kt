/*
 * View holder for an AIGC wallpaper item on the public screen, inflated from R.layout.had into the
 * given group.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS553S0100000_26

class AigcWallpaperViewHolder(group: ViewGroup) : PublicScreenItemViewHolder(R.layout.had, group) {
    // Child views, resolved lazily on first use.
    @JvmField
    val contentView = LazyFactory.create(AwS553S0100000_26(this, 747))

    @JvmField
    val textView = LazyFactory.create(AwS553S0100000_26(this, 748))
}
