package app.ui

import kotlin.jvm.internal.AFwS180S0000000_6

object DrawerKeys {

    val keyA = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(528))

    val keyB = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(530))

    val keyC = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(529))

    val keyD = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(527))
}
