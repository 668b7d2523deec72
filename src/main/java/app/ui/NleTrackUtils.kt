/*
 * Small helpers over NLE models: uuid lookups of a slot, or of a slot with its track, across all
 * tracks in order. It also turns a throwable into stack-trace text, reads a SWIG pointer
 * reflectively, and tags a track with a default extra.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.io.PrintWriter
import java.io.StringWriter

object NleTrackUtils {
    /**
     * Returns the first slot in track order with this uuid, or null if none matches.
     */
    fun findSlotByUuid(nleModel: NLEModel, uuid: String?): NLETrackSlot? {
        return nleModel.tracks.flatMap { it.LJIILLIIL() }.firstOrNull { it.uuid == uuid }
    }

    fun findTrackAndNodeByUuid(nleModel: NLEModel, uuid: String?): Pair<NLETrack, NLETrackSlot>? {
        return nleModel.tracks.flatMap { track -> track.LJIILLIIL().map { node -> Pair(track, node) } }.firstOrNull { it.second.uuid == uuid }
    }

    /**
     * A null throwable, or a failure while printing, gives empty text.
     */
    fun stackTraceOf(th: Throwable?): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        var result = ""
        try {
            th?.printStackTrace(printWriter)
            result = stringWriter.toString()
        } catch (unused: Throwable) {
        }
        printWriter.close()
        return result
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses. A null value,
     * a missing field or any reflection error gives 0.
     */
    fun <T> getSwigPointer(t: T): Long {
        return try {
            val declaredField = t?.javaClass?.getDeclaredField("swigCPtr")
            declaredField?.isAccessible = true
            declaredField?.getLong(t) ?: 0L
        } catch (unused: Exception) {
            0L
        }
    }

    fun setDefaultExtra(nleTrack: NLETrack) {
        nleTrack.setExtra("__DEFAULT__", "__DEFAULT__")
    }
}
