/*
 * Hierarchy data holding an optional collect button, null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton

data class PoiRectangleBottomBarCollectHierarchyData(
    val collectBtnData: PoiButton? = null
) : HierarchyData
