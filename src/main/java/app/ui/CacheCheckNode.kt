/*
 * Pipeline node that decides whether voice-change work can be skipped, based on a cached mute flag
 * and a cached local file path. execute and saveToCache do nothing here, so results only arrive
 * through restoreFromCache, and validateInputs then picks the next jump.
 */
package app.ui

import android.os.SystemClock

class CacheCheckNode : BaseAudioTask() {

    override val nodeName = "VCCacheCheck"

    /**
     * Every item must have a non-empty VC_LOCAL_PATH or an IS_MUTE that is exactly false; a null
     * IS_MUTE does not count. An empty list passes and jumps to the end.
     */
    override fun validateInputs(taskItems: List<ScheduleItem>) =
        if (taskItems.all { !getValue<String>(it, "VC_LOCAL_PATH").isNullOrEmpty() || getValue<Boolean>(it, "IS_MUTE") == false }) {
            "JUMP_TO_END"
        } else {
            "JUMP_TO_REQUIRE"
        }

    override suspend fun execute(context: PipelineContext, task: ScheduleItem) {
    }

    override fun restoreFromCache(task: ScheduleItem, cache: TaskResultCache?): Boolean {
        if (cache == null) return false
        val speakerId = getValue<String>(task, "SPEAKER_ID") ?: return false
        val key1 = task.taskId
        val now1 = SystemClock.uptimeMillis()
        val muteEntry = cache.entries[key1]
        val muteExpireSeconds = muteEntry?.expireSeconds
        // An entry with an expiry is only used within that many seconds after it was stored
        val isMute = if (muteEntry != null && (muteExpireSeconds == null || now1 - muteEntry.timestamp < muteExpireSeconds * 1000L)) {
            muteEntry.value as? Boolean
        } else {
            null
        }
        // A fresh false mute flag is enough on its own, so the path lookup is skipped.
        if (isMute == false) {
            setValue(task, "IS_MUTE", false)
            return true
        }
        // The path entry is keyed per speaker, so the same task has separate cached paths for
        // different speakers.
        val key2 = task.taskId + speakerId
        val now2 = SystemClock.uptimeMillis()
        val pathEntry = cache.entries[key2] ?: return false
        val pathExpireSeconds = pathEntry.expireSeconds
        if (pathExpireSeconds != null && now2 - pathEntry.timestamp >= pathExpireSeconds * 1000L) return false
        val vcLocalPath = pathEntry.value as? String ?: return false
        setValue(task, "VC_LOCAL_PATH", vcLocalPath)
        return true
    }

    override fun saveToCache(task: ScheduleItem, cache: TaskResultCache?) {
    }
}
