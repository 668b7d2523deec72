/*
 * Filter-category tab item that builds one tinted icon view on first access and returns that same
 * instance each time.
 */
package app.ui

import android.content.Context
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class FilterTabItem(val context: Context) : TabItem2 {
    override val tag: EffectCategory = EffectCategory.FILTER
    private val iconLazy by lazy {
        TuxIconView(context).apply {
            tintColorRes = R.attr.e5
        }
    }
    override val icon: TuxIconView
        get() = iconLazy
}
