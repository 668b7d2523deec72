package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS178S0000000_4

class AnchoredView(
    val type: Int,
    val view: View,
    val label: String,
) {
    companion object {
        val defaultMarginPx = DimensionUtils2.toPx(DpConverter2.toDp(24))

        val enabled = LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(4972))
    }
}
