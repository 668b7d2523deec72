package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import kotlin.jvm.internal.AFwS285S0000000_8

class AudioRepeatApplier : NleSyncTask(), ExportSyncTask {
    val trackSource = SyncTaskDispatcher.bind(this, AFwS285S0000000_8.`get$arr$`(19))

    // Unless valid music is already set, the first slot of the track loops forever and all other slots are removed.
    override fun applyExportSync(context: SyncOverlayContext) {
        val session = context.editSession
        if (session != null && MusicEditUtils.hasValidMusic(session, context.editModel)) {
            return
        }
        val main = CollectionUtils.firstOrNull(trackSource.tracks) ?: return
        if (main.LJIIZILJ().size > 0) {
            for ((index, value) in main.LJIIZILJ().asIterable().withIndex()) {
                if (index == 0) {
                    val audio = NLESegmentAudio::class.java.getMethod("LJ", NLENode::class.java)
                        .invoke(null, value.LJIJJLI()) as NLESegmentAudio? ?: continue
                    val repeatInfinite = NLEEditorJniJNI.NLESegmentAudio_REPEAT_INFINITE_get()
                    NLEEditorJniJNI.NLESegmentAudio_setRepeatCount(audio.LIZJ, audio, repeatInfinite)
                } else {
                    main.LJIL(value)
                }
            }
        }
    }
}
