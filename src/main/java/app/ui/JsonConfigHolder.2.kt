package app.ui

import com.google.gson.n
import kotlin.jvm.internal.AFwS182S0000000_8

object JsonConfigHolder {
    val config: LazyValue = LazyFactory2.deferred<n>(AFwS182S0000000_8.`get$arr$`(389))
    val emptyJson: n = n()
}
