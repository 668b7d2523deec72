/*
 * Holds the separator, text and cell views found in one menu item layout, plus start and end time
 * values that callers set.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

internal class MenuItemViewHolder(
    view: View
) {
    val separator: View = view.findViewById(R.id.v_separator)
    val textView: TuxTextView = view.findViewById(R.id.ywu)
    val cellView: CellView = view.findViewById(R.id.wr9)

    var startTime = 0L

    var endTime = 0L

    val tag : String by lazy { MenuItemViewHolder::class.java.simpleName }
}
