/*
 * Implements DoneListener by taking the completion code and building an ARunnableS0S1501000_7 from
 * it and every constructor value. That runnable is handed to ViewUtils5.postRunnable together with
 * session.handler.
 */
package app.ui

import Y.ARunnableS0S1501000_7
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AwS11S0600000_7

class ReverseProgressCallback(
    val session: VideoSlotEditor,
    val slot: NLETrackSlot,
    val clipData: ReverseClipData,
    val targetPath: String,
    onDone: AwS11S0600000_7,
    val listener: ReverseProgressListener2?
) : DoneListener {

    /**
     * Shares its name with onDone(Int), which passes it into the posted runnable.
     */
    val onDone: Function0<Unit> = onDone

    override fun onDone(i: Int) {
        val handler = session.handler
        ViewUtils5.postRunnable(
            handler,
            ARunnableS0S1501000_7(
                session, slot, i, clipData, targetPath, onDone, listener, 0
            )
        )
    }
}
