package app.ui

import com.ss.android.ugc.profile.business.lemon8.Lemon8Bind9ScreenOptConfig
import kotlin.jvm.internal.AFwS216S0000000_35

object Lemon8BindScreenOptHolder {

    @JvmField
    val defaultOptConfig = Lemon8Bind9ScreenOptConfig(0, null)

    @JvmField
    val firstLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(485));
    @JvmField
    val secondLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(486));
    @JvmField
    val thirdLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(484));
}
