package app.ui

import com.ss.android.ugc.profile.business.lemon8.Lemon8Link9ScreenConfig
import kotlin.jvm.internal.AFwS216S0000000_35

object Lemon8LinkScreenHolder {

    @JvmField
    val defaultConfig = Lemon8Link9ScreenConfig(0, null)

    @JvmField
    val firstLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(488));
    @JvmField
    val secondLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(489));
    @JvmField
    val screenNameLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(487));

    @JvmStatic
    fun getScreenName(): String {
        return screenNameLazy.value as String;
    }
}
