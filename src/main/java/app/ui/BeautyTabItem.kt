/*
 * Beauty-category tab item whose icon view is built on first access, tinted from a theme
 * attribute, and reused after that.
 */
package app.ui

import android.content.Context
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class BeautyTabItem(val context: Context) : TabItem2 {
    private val iconLazy by lazy {
        TuxIconView(context).apply {
            tintColorRes = R.attr.e5
        }
    }
    override val tag: EffectCategory = EffectCategory.BEAUTY
    override val icon: TuxIconView
        get() = iconLazy
}
