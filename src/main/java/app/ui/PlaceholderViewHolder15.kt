/*
 * Placeholder cell holder whose bind ignores the data and only attaches a throttled click handler,
 * using 500 ms, to its action button.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

class PlaceholderViewHolder15(
    itemView: View,
    val onClick: () -> Unit
) : CountdownViewHolder2<TemplateEmptyContentInfo>(itemView) {

    val button: ActionButton = itemView.findViewById(R.id.wsc)

    override fun bindItem(position: Int, data: Any?) {
        // 设置点击事件
        ViewHelper.setThrottledClick(500L, button, AwS588S0100000_26(this, 11))
    }
}
