/*
 * Bundles the creative info, media list, per-key layout map, filled material count and an optional
 * live photo transition parameter that a duration strategy reads together; equality and copy come
 * from the data class.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoTransitionEffectParam
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * Data class holding context for calculating duration in camera layouts.
 */
data class CameraLayoutMediaDurationStrategyContext(
    val creativeInfo: CreativeInfo,
    val mediaList: List<MediaModel>,
    val viewRectMap: Map<String, MediaLayoutInfo>,
    val filledMaterialSize: Int,
    val livePhotoTransitionEffectParam: LivePhotoTransitionEffectParam? = null
) {
    /**
     * Builds the same "Name(field=value, ...)" text a data class would generate, in declaration
     * order, through StringBuilderUtils, so a null livePhotoTransitionEffectParam prints as
     * "null".
     */
    override fun toString(): String {
        return StringBuilderUtils.newBuilder()
            .append("CameraLayoutMediaDurationStrategyContext(creativeInfo=")
            .append(creativeInfo)
            .append(", mediaList=")
            .append(mediaList)
            .append(", viewRectMap=")
            .append(viewRectMap)
            .append(", filledMaterialSize=")
            .append(filledMaterialSize)
            .append(", livePhotoTransitionEffectParam=")
            .append(livePhotoTransitionEffectParam)
            .append(')')
            .toString()
    }
}
