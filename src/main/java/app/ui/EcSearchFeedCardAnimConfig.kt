package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchFeedFullScreenCardAnimModel
import kotlin.jvm.internal.AFwS182S0000000_8

object EcSearchFeedCardAnimConfig {

    val cardAnimModel = EcSearchFeedFullScreenCardAnimModel(3500, 1500)

    val cardAnimLazy = LazyFactory2.createLazy(AFwS182S0000000_8.`get$arr$`(30))
}
