package app.ui

import com.google.gson.n
import kotlin.jvm.internal.AFwS178S0000000_4

object GsonHolder10 {
    val gson = n()

    val lazyValue by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(3181))
}
