package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * AI 内容相关的延迟初始化对象
 */
internal object AiContentCache {
    val mapLazy = LazyFactory2.lazyOf(AFwS181S0000000_7.`get$arr$`(283))
    val managerLazy = LazyFactory2.lazyOf(AFwS181S0000000_7.`get$arr$`(280))
    val listLazy = LazyFactory2.lazyOf(AFwS181S0000000_7.`get$arr$`(282))
    val draftLazy = LazyFactory2.lazyOf(AFwS181S0000000_7.`get$arr$`(281))

    fun getManager(): AlbumAiContentRepository2 {
        return managerLazy.getValue() as AlbumAiContentRepository2
    }
}
