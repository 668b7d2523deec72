package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlin.jvm.internal.AFwS214S0000000_33

object LiveContextKeys {

    val currentContext: Context
        get() = ActivityStack.getTopActivity() ?: ViewHelper3.appContext

    val tenthKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(10))
    val fourteenthKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(14))
    val twelfthKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(12))
    val ninthKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(9))
    val eighthKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(8))
    val seventhKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(7))
    val eleventhKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(11))
    val thirteenthKey = LazyFactory2.createSimple(AFwS214S0000000_33.`get$arr$`(13))
}
