package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

class LazyStringHolder {

    val titleLazy = lazyFactory2(AFwS181S0000000_7.`get$arr$`(504))
    val subtitleLazy = lazyFactory2(AFwS181S0000000_7.`get$arr$`(503))
    val iconLazy = lazyFactory2(AFwS181S0000000_7.`get$arr$`(505))
    val hintLazy = lazyFactory2(AFwS181S0000000_7.`get$arr$`(501))
    val actionLazy = lazyFactory2(AFwS181S0000000_7.`get$arr$`(502))
}
