/*
 * Scene state made of a nullable item list, a refresh event and a layout-update source, plus an
 * image index that starts at 0.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

data class InspirationSlidePanelUISceneStates(
    val data: List<InspirationItemData>? = null,
    val refreshEvent: ConsumeOnce<RefreshEvent>? = null,
    val updateLayoutEvent: LiveDataSourceAdapter<Int>? = null,
    val currentImageIndex: Int = 0,
)
