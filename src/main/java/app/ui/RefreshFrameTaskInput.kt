/*
 * Carries what the frame-refresh run needs: the editor and its session, the slot id, the effect
 * resource id hashed into the cache name, a seek count and an optional freeze slot.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

internal data class RefreshFrameTaskInput(
    val source: Source?,
    val creativeInfo: CreativeInfo,
    val slotId: String,
    val nleEditor: NLEEditor,
    val nleSession: EditorSession2,
    val effectResourceId: String,
    val seekCount: Int,
    val freezeSlot: NLETrackSlot?) : TaskInput()
