/*
 * Decides whether filter editing is enabled and whether the filter track cap has been reached.
 * shouldEnableFilter checks settings first and only then scans the model's tracks.
 * isFilterLimitReached turns the highest layer among the sorted filter tracks into a count and
 * compares it with the cap.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object FilterTrackChecker {
    @JvmField
    var minTrackCount = 0

    @JvmField
    val maxFilterLayer: Lazy<Int> = lazy { 0 }

    @JvmStatic
    fun shouldEnableFilter(publishModel: VideoPublishEditModel?, model: NLEModel?): Boolean {
        // Projects created from a template get their answer from this settings key alone, without
        // the experiment or track checks below.
        if (publishModel != null && publishModel.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            return SettingsManager.LIZLLL().LIZ(
                "studio_editor_pro_enable_filter_in_pugc", true)
        }
        if (ExperimentSettings.getInstance().getBoolean(
                31744,
                "studio_editor_pro_enable_filter",
                true,
                false    )
        ) {
            return true
        }
        // A null model or a null track list gives false. Otherwise the answer is true only if some
        // track resolves to "type_filter_filter".
        return model?.let { nleModel ->
            val tracks = nleModel.tracks
            tracks?.any { track -> TrackUtils.getTrackType(track) == "type_filter_filter" } == true
        } ?: false
    }

    @JvmStatic
    fun isFilterLimitReached(model: NLEModel): Boolean {
        val filtcompat: NLETimeSpaceNode? = ListUtils10.selectOrNull(TrackUtils.getSortedFilterTracks(model))
        // With no filter track, -1 becomes a count of 0. A selected track at layer 2 gives a count
        // of 3.
        val filterCount: Int = filtcompat?.layer ?: -1
        val filterTrackCount: Int = filterCount + 1
        return filterTrackCount >= maxOf(maxFilterLayer.value, minTrackCount)
    }
}
