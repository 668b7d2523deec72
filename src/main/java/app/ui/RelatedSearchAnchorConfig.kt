package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object RelatedSearchAnchorConfig {
    val searchKeywords: ArrayList<String> = ArrayList()

    init {
        ListUtils16.asList("related_search_anchor_v2")
        ListUtils16.asList("comment_related_search")
        ListUtils16.asList("comment_highlighted_words")
        ListUtils16.asList("related_search_anchor_v2", "comment_related_search", "comment_highlighted_words")
        ListUtils16.asList("all")
    }

    val keywordsLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(2157))
}
