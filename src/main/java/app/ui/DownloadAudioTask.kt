/*
 * Downloads an audio file for a schedule item and keeps its local path in the item's VC_FILE_PATH
 * extra. execute passes DOWNLOAD_URL and TARGET_PATH to the ability. When the result path is
 * non-empty, it writes the path and the file size; otherwise it reports a TT_SERVER error.
 * defaultValue and storeValue share one cache key, built from the item id and SPEAKER_ID.
 */
package app.ui

import android.os.SystemClock

class DownloadAudioTask(
  override val name: String
) : BaseAudioTask() {
  private val ability: LifecycleTask? by AbilityDelegate(this, "DownloadAudioFile")

  override fun resolveConnectId(upstreams: List<ScheduleItem>): Any =
    if (upstreams.all { (readExtra(it, "VC_FILE_PATH") as String?)?.isNotEmpty() == true }) {
      "_CONNECT_ID_DEFAULT"
    } else {
      "_CONNECT_ID_TERMINATION_ERROR"
    }

  override fun defaultValue(item: ScheduleItem, cache: TaskResultCache?): Boolean {
    if (cache == null) return false
    val voiceId = readExtra(item, "SPEAKER_ID") as String? ?: return false
    // The item id and speaker id are joined with no separator, so item "a1" with speaker "v7"
    // gives the key "a1v7".
    val key = buildString { append(item.itemId); append(voiceId) }
    val now = SystemClock.uptimeMillis()
    val entry = cache.entries[key]
    var path: String? = null
    if (entry != null) {
      // An entry with an expiry (in seconds) no longer counts once it has passed
      val expireSeconds = entry.expireSeconds
      // Example: with a 30 second expiry and a timestamp 24000 ms before now, 24000 < 30000 keeps
      // the entry. At 31000 ms the entry is ignored and path stays null.
      if (expireSeconds == null || now - entry.timestamp < expireSeconds * 1000L) {
        path = entry.value as? String
      }
    }
    writeExtra(item, "VC_FILE_PATH", path)
    return path != null
  }

  override fun storeValue(item: ScheduleItem, cache: TaskResultCache?) {
    if (cache == null) return
    val path = readExtra(item, "VC_FILE_PATH") ?: return
    val voiceId = readExtra(item, "SPEAKER_ID") as String? ?: return
    cache.store(null, buildString { append(item.itemId); append(voiceId) }, path)
  }

  override suspend fun execute(pipeline: PipelineContext, item: ScheduleItem) {
    val downloadUrl = readExtra(item, "DOWNLOAD_URL") as String? ?: ""
    val targetPath = readExtra(item, "TARGET_PATH") as String? ?: ""
    val result = ability?.run(pipeline.context, downloadUrl, targetPath, pipeline.lifecycleOwner)

    if (result != null && TextUtil.isNotEmpty(result.path)) {
      writeExtra(item, "VC_FILE_PATH", result.path)
      writeExtra(item, "pp_data_key_download_file_size", EmptyStringChecker.getSize(result.path))
    } else {
      "Download errorCode = ${result?.errorCode}, ${result?.errorMessage}"
      // A null result, as when no ability is bound, is reported with code -70 and an empty
      // message.
      reportError(
        item,
        result?.errorCode ?: -70,
        result?.errorMessage ?: "",
        name,
        downloadUrl,
        ErrorSource.TT_SERVER
      )
    }
  }
}
