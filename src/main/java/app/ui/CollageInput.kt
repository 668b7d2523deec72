package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam

/**
 * The input of a collage.
 */
data class CollageInput(
        val collageIntParam: CollageIntParam,
        val collageImageList: List<CollageInnerImageInfo>,
        val trackList: List<NLETrack>,
)
