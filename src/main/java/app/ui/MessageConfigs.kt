package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS216S0000000_35

object MessageConfigs {
    @JvmField
    val maxCountLazy = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(3456));
    @JvmField
    val secondLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(355));
    @JvmField
    val thirdLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(357));
    @JvmField
    val fourthLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(356));

    @JvmStatic
    fun getMaxCount(): Int {
        return (maxCountLazy.value as Number).toInt();
    }
}
