package app.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import kotlin.jvm.internal.AFwS178S0000000_4

object LayoutClassWhitelist {
    val classNames: Set<String> = setOf(
        FrameLayout::class.java.name,
        LinearLayout::class.java.name,
        LoadingButton::class.java.name,
        RelativeLayout::class.java.name,
        StatusView::class.java.name
    )

    @JvmField
    val lazyClassNames = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(2678))
}
