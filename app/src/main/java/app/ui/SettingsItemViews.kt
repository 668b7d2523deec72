/*
 * Holds the optional views of one settings row; the preview settings binders receive it as their
 * third argument and read only the fields they need.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView

data class SettingsItemViews(
    @JvmField val container: View? = null,
    @JvmField val icon: LiveIconView? = null,
    @JvmField val title: ScalableTextView2? = null,
    @JvmField val description: ScalableTextView2? = null,
    @JvmField val status: ScalableTextView2? = null,
    @JvmField val redDot: View? = null,
    @JvmField val switchView: SwitchView2? = null,
    @JvmField val tipsIcon: LiveIconView? = null,
    @JvmField val chevronIcon:LiveIconView? = null,
) {
    /**
     * Lists every field, with switchView printed under the key switch.
     */
    override fun toString(): String =
        "SettingsItemVhViews(container=$container, icon=$icon, title=$title, description=$description, status=$status, redDot=$redDot, switch=$switchView, tipsIcon=$tipsIcon, chevronIcon=$chevronIcon)"
}
