/*
 * Pairs a reassignable collage image info with a fixed NLETrack for one collage item.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo

data class CollageItemData(
        var imageInfo: CollageInnerImageInfo,
        val track: NLETrack
)
