/*
 * Hierarchy data with an optional collect button and a nullable immersion flag.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton

data class PoiDynamicNavBarCollectHierarchyData(
    val collectBtnData: PoiButton? = null,
    val isImmersion: Boolean? = null
) : HierarchyData
