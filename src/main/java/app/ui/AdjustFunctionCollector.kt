package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS228S0000000_7

/**
 * @description: Adjust function type statistics
 */
object AdjustFunctionCollector {

    fun buildParams(model: VideoPublishEditModel): EventParams7 {
        val params = EventParams7()
        params.putString("creation_id", model.creationId)
        params.putString("shoot_way", model.mShootWay)
        params.putString("content_source", Helper3.getContentSourceType(model))
        params.putString("content_type", Helper3.getContentTypeStr(model))
        params.putString("shoot_tab_name", Helper3.getShootModeName(model))
        params.putString("enter_from", "video_edit_page")
        params.putInt(0, "video_cnt")
        params.putInt(model.imageAlbumData?.imageList?.size ?: 0, "pic_cnt")
        return params
    }

    fun reportFromMap(params: EventParams7, adjustMap: Map<String, SingleAdjustInfo>) {
        val effectiveKeys = adjustMap
            .filter { (moduleKey, info) -> AdjustEffectUtils.isEffective(info.intensity, moduleKey) }
            .keys
            .toMutableList()
        params.putString(
            "adjust_function_applied",
            effectiveKeys.joinToString(",", transform = AFwS228S0000000_7.`get$arr$`(290)),
        )
    }

    fun reportAdjustFunctions(model: VideoPublishEditModel, params: EventParams7) {
        val effectiveKeys = LinkedHashSet<String>()

        model.imageAlbumData?.imageList?.forEach { image ->
            val adjustMap = image.adjustInfo?.adjustMap ?: return@forEach
            val effectiveMap = adjustMap.filter { (moduleKey, info) ->
                AdjustEffectUtils.isEffective(info.intensity, moduleKey)
            }
            effectiveKeys.addAll(effectiveMap.keys)
        }
        params.putString(
            "adjust_function_applied",
            effectiveKeys.joinToString(",", transform = AFwS228S0000000_7.`get$arr$`(291)),
        )
    }
}
