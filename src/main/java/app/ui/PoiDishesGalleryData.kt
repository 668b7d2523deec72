/*
 * Carries what a dish image gallery needs: anchors, logging data, poi id, dishes and a start
 * index. It is a serializable value in which every field is optional and defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.dishes.PoiDishesGalleryMobData
import java.io.Serializable

data class PoiDishesGalleryData(
    val anchorDataArray: ArrayList<PoiGalleryAnchorData>? = null,
    val mobData: PoiDishesGalleryMobData? = null,
    val poiId: String? = null,
    val images: List<PoiDetailApi.RecommendedDish>? = null,
    val index: Int? = null
) : Serializable
