package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton

// 滚动底部条收藏层级数据
data class PoiScrollBottomBarCollectHierarchyData(
    val collectBtnData: PoiButton? = null // 收藏按钮数据
) : ChannelSource
