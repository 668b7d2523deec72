package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo

/**
 * Actions for [ImageCollageScene].
 */
data class ImageCollageSceneActions(
    val onEnterAnimatorStart: () -> Unit,
    val onEnterAnimatorEnd: () -> Unit,
    val onExitAnimatorStart: () -> Unit,
    val onExitAnimatorEnd: () -> Unit,
    val onSave: (CollageOutput) -> Unit,
    val onCancel: () -> Unit,
    val onUseLayout: TriFunction<LayoutTemplate, List<CollageInnerImageInfo>, (List<NLETrack>, List<CollageInnerImageInfo>) -> Unit, Unit>,
    val onReplaceImage: (CollageItemData) -> Unit
)
