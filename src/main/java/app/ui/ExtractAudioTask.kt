/*
 * Extracts audio from Original_File_Path into Set_Extract_File_Path and publishes the output under
 * Extract_File_Path. execute records the original file's size, then writes the output path only
 * when the ability returns 0. Any other code, including -1 when no ability is bound, clears the
 * path and reports a VE_SDK error. Cached paths are keyed by the item id plus a fixed suffix.
 */
package app.ui

import android.os.SystemClock

class ExtractAudioTask : BaseAudioTask() {
  override val name: String = "ExtractAudio"

  private val ability: VoiceFetchTask? by AbilityDelegate(this, "SingleExtract")

  override fun resolveConnectId(upstreams: List<ScheduleItem>): Any =
    if (upstreams.all { (readExtra(it, "Extract_File_Path") as String?)?.isNotEmpty() == true }) {
      "_CONNECT_ID_DEFAULT"
    } else {
      "_CONNECT_ID_TERMINATION_ERROR"
    }

  override fun defaultValue(item: ScheduleItem, cache: TaskResultCache?): Boolean {
    if (cache == null) return false
    // Item "a1" gives the key "a1Extract_File_Path".
    val key = buildString { append(item.itemId); append("Extract_File_Path") }
    val now = SystemClock.uptimeMillis()
    val entry = cache.entries[key]
    var path: String? = null
    if (entry != null) {
      // An entry with an expiry (in seconds) no longer counts once it has passed
      val expireSeconds = entry.expireSeconds
      if (expireSeconds == null || now - entry.timestamp < expireSeconds * 1000L) {
        path = entry.value as? String
      }
    }
    // A miss or an expired entry writes null, which clears any older path. The return value says
    // whether the cache supplied one.
    writeExtra(item, "Extract_File_Path", path)
    return path != null
  }

  override fun storeValue(item: ScheduleItem, cache: TaskResultCache?) {
    if (cache == null) return
    // After a failed execute the path is null, so this returns early and a failure is never
    // cached.
    val path = readExtra(item, "Extract_File_Path") ?: return
    cache.store(null, buildString { append(item.itemId); append("Extract_File_Path") }, path)
  }

  override suspend fun execute(pipeline: PipelineContext, item: ScheduleItem) {
    val originalFilePath = readExtra(item, "Original_File_Path") as String? ?: ""
    val extractFilePath = readExtra(item, "Set_Extract_File_Path") as String? ?: ""
    val errorCode = ability?.fetch(extractFilePath, originalFilePath) ?: -1

    writeExtra(item, "pp_data_key_original_file_size", EmptyStringChecker.getSize(originalFilePath))

    if (errorCode == 0) {
      writeExtra(item, "Extract_File_Path", extractFilePath)
    } else {
      writeExtra(item, "Extract_File_Path", null)
      reportError(
        item,
        errorCode,
        "extract error",
        name,
        null,
        ErrorSource.VE_SDK
      )
    }
  }
}
