package app.ui

import com.google.gson.n
import kotlin.jvm.internal.AFwS177S0000000_3

internal object GsonHolder9 {
    val GSON: n = n()

    val gsonValue: Lazy<n> = LazyFactory2.lazyValue(AFwS177S0000000_3.`get$arr$`(264))
}
