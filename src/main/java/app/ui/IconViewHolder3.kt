/*
 * Shows one login option as a row. bind uses divider for the container's visibility and draws the
 * LoginItem's icon.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class IconViewHolder3(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val iconView = view.findViewById<TuxIconView>(R.id.jk4)
    val container = view.findViewById<FrameLayout>(R.id.jmy)

    fun bind(v: LoginItem) {
        container.setFrameVisibility(v.divider)
        val resId = v.iconRes
        // A zero iconRes counts as unset, so the icon falls back to defaultIconRes.
        if (resId != 0) {
            iconView.setIconRes(resId)
            // Only this key gets a tint colour.
            if (v.key == "login_3p_more_options") {
                iconView.setTintColorRes(R.attr.a0r)
            }
        } else {
            iconView.setIconRes(v.defaultIconRes)
        }
    }
}
