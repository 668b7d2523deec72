package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton

// POI Header 收藏层级数据
data class PoiHeaderDynamicCollectHierarchyData(
    val collectBtnData: PoiButton? = null // 收藏按钮数据
) : ChannelSource
