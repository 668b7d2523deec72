package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config.SearchVideoPOIAnchorData

import kotlin.jvm.internal.AFwS178S0000000_4

object PoiAnchorHolder {
    val anchorData = SearchVideoPOIAnchorData(false)

    val anchorLazy = lazy(AFwS178S0000000_4.`get$arr$`(4563))
}
