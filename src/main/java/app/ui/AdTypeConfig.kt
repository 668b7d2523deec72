package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AdTypeConfig {
    val adTypeIds = intArrayOf(
        CommentBizType.AD_TOP_BAR.value,
        CommentBizType.AD_TOP_ANCHOR.value,
        CommentBizType.TTBA.value,
        CommentBizType.TTCM.value,
        CommentBizType.POI.value,
        CommentBizType.AD_TT_SHOP.value,
        CommentBizType.AD_TT_SHOWCASE.value,
        CommentBizType.AD_SEARCH_PRODUCT.value,
        CommentBizType.AD_SEARCH.value,
        CommentBizType.AD_SEARCH_TAKO.value,
        CommentBizType.AD_ACTIVITY.value
    )

    val lazyValue = LazyValues.create(AFwS178S0000000_4.`get$arr$`(900))
}
