/*
 * Runs the CheckAudioFile ability on the file at ORIGINAL_FILE_PATH and stores the Boolean under
 * MUTE_CHECK_RESULT, cached by item id. A missing path, a missing ability or a check that does not
 * return true all give false. resolveConnectId takes the default connection only when every
 * upstream result is true.
 */
package app.ui

import android.os.SystemClock

class MuteCheckAudioTask : BaseAudioTask() {
  override val name: String = "MuteCheck"

  private val ability: AudioFileChecker? by AbilityDelegate(this, "CheckAudioFile")

  override fun resolveConnectId(upstreams: List<ScheduleItem>): Any =
    if (upstreams.all { (readExtra(it, "MUTE_CHECK_RESULT") as Boolean?) == true }) "_CONNECT_ID_DEFAULT"
    else "_CONNECT_ID_IGNORE_ERROR"

  override fun defaultValue(item: ScheduleItem, cache: TaskResultCache?): Boolean {
    if (cache == null) return false
    val key = item.itemId
    val now = SystemClock.uptimeMillis()
    // A miss returns before anything is written, so an existing MUTE_CHECK_RESULT is left
    // unchanged.
    val entry = cache.entries[key] ?: return false
    // An entry with an expiry (in seconds) no longer counts once it has passed
    val expireSeconds = entry.expireSeconds
    // Example: with a 30 s expiry, exactly 30000 ms elapsed already counts as expired.
    if (expireSeconds != null && now - entry.timestamp >= expireSeconds * 1000L) return false
    val value = entry.value as? Boolean ?: return false
    writeExtra(item, "MUTE_CHECK_RESULT", value)
    return true
  }

  override fun storeValue(item: ScheduleItem, cache: TaskResultCache?) {
    if (cache == null) return
    val value = readExtra(item, "MUTE_CHECK_RESULT") as Boolean? ?: return
    cache.store(null, item.itemId, value)
  }

  override suspend fun execute(pipeline: PipelineContext, item: ScheduleItem) {
    val path = readExtra(item, "ORIGINAL_FILE_PATH") as String? ?: run {
      writeExtra(item, "MUTE_CHECK_RESULT", false)
      return
    }
    writeExtra(item, "MUTE_CHECK_RESULT", ability?.checkAudioFile(path) == true)
  }
}
