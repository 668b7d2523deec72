/*
 * List state for the header top videos. It keeps the last load-more response and the selected tab
 * beside the listState the list contract requires.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi

data class PoiHeaderTopVideosState(
    val response: PoiDetailApi.PoiTopVideosLoadMoreResponse? = null,
    val selectedTab: PoiDetailApi.PoiMultiMediumTab? = null,
    override val listState: ListState5<DiffItem2>,
) : ExtendedListContract<PoiHeaderTopVideosState, DiffItem2> {
    /**
     * Starts with no response, no selected tab and a default ListState5.
     */
    constructor() : this(
        response = null,
        listState = ListState5(),
    )
}
