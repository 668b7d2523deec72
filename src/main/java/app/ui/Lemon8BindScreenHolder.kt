package app.ui

import com.ss.android.ugc.profile.business.lemon8.Lemon8Bind9ScreenConfig
import kotlin.jvm.internal.AFwS216S0000000_35

object Lemon8BindScreenHolder {
    @JvmField
    val defaultConfig = Lemon8Bind9ScreenConfig(0, null);

    @JvmField
    val firstLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(482));
    @JvmField
    val secondLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(483));
    @JvmField
    val thirdLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(481));
}
