/*
 * Pipeline node that extracts audio from an NLE model into a file, using the encode channels, bit
 * rate and sample rate from AudioEncodeSettings. The resulting path is kept in Extract_File_Path,
 * which restoreFromCache fills from a cache and saveToCache writes back. validateInputs then
 * requires that path on every item.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.NLEModel

class ExtractAudioNode : BaseAudioTask() {

    override val nodeName = "ExtractAudio"

    /**
     * May resolve to null; execute then treats the extraction as failed with code -1.
     */
    private val ability: MultipleExtractAbility? by AbilityDelegate(this, "MultipleExtract")

    /**
     * Every item needs a non-empty Extract_File_Path, otherwise the termination error connection
     * is chosen; an empty list takes the default.
     */
    override fun validateInputs(taskItems: List<ScheduleItem>) =
        if (taskItems.all { !getValue<String>(it, "Extract_File_Path").isNullOrEmpty() }) {
            "_CONNECT_ID_DEFAULT"
        } else {
            "_CONNECT_ID_TERMINATION_ERROR"
        }

    override fun restoreFromCache(task: ScheduleItem, cache: TaskResultCache?): Boolean {
        if (cache == null) return false
        val key = task.taskId + "Extract_File_Path"
        val now = SystemClock.uptimeMillis()
        val entry = cache.entries[key]
        val expireSeconds = entry?.expireSeconds
        // An entry with an expiry is only used within that many seconds after it was stored
        val value = if (entry != null && (expireSeconds == null || now - entry.timestamp < expireSeconds * 1000L)) {
            entry.value as? String
        } else {
            null
        }
        // Written even on a miss, so any earlier Extract_File_Path is replaced by null.
        setValue(task, "Extract_File_Path", value)
        return value != null
    }

    override suspend fun execute(context: PipelineContext, task: ScheduleItem) {
        // Without a model the node returns at once, leaving Extract_File_Path unchanged and
        // reporting no error.
        val model = getValue<NLEModel>(task, "NleModel") ?: return
        val path = getValue<String>(task, "Set_Extract_File_Path") ?: ""
        // Any nonzero code, including the -1 used when the ability is missing, counts as failure.
        val code = ability?.extractAudio(path, model, AudioEncodeSettings.get().channels,
            AudioEncodeSettings.get().bitRate, AudioEncodeSettings.get().sampleRate) ?: -1
        if (code == 0) {
            // SUCCESS
            setValue(task, "Extract_File_Path", path)
        } else {
            // ERROR
            setValue(task, "Extract_File_Path", null)
            // Clearing the path first means a failed extraction is neither validated as done nor
            // saved to the cache.
            reportError(task, code, "extract error", nodeName, null, ErrorSource.VE_SDK)
        }
    }

    override fun saveToCache(task: ScheduleItem, cache: TaskResultCache?) {
        if (cache == null) return
        // The elvis return inside the argument list leaves the method before putValue when no path
        // is set, so only successful paths are cached.
        cache.putValue(
            null,
            task.taskId + "Extract_File_Path",
            getValue(task, "Extract_File_Path") ?: return
        )
    }
}
