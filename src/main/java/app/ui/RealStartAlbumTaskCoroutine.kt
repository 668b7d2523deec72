/*
 * Finds one album image through the service's scan, retrying once after clearing the scan cache,
 * then reads its EXIF latitude and longitude when allowed and looks up a city under a timeout. The
 * outcome goes to the service's imageLiveData: error code 1000 when no image is found, otherwise
 * code 0 with the image and city. On both paths scanning is set back to false.
 */
package app.ui

import android.media.ExifInterface
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.gamora.editor.timeportal.resource.service.TimePortalCheckService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withTimeout

internal suspend fun realStartAlbumTask(service: TimePortalCheckService, l: Long?) {
    TraceLogger.begin("TimePortalCheckService@b21c.realStartAlbumTask\$1")
  var targetMedia: MediaModel? = null
  // Runs at most two scans; the second pass clears AlbumScanCache.items first, so the retry starts
  // without the items left from the first pass.
  for (retryCount: Int in 0..1) {
    if (retryCount > 0) {
      AlbumScanCache.items.clear()
    }
    targetMedia = service.runAlbumScan(l)
    if (targetMedia != null) {
      break
    }
  }
  val model: MediaModel? = targetMedia
  if (model == null) {
    service.scanning = false
    setLiveDataValue(service.imageLiveData, TimePortalCheckResult(errorCode = 1000))
          TraceLogger.end("TimePortalCheckService@b21c.realStartAlbumTask\$1")
    return
  }
  // 读取图片 EXIF 中的经纬度
  val location: Pair<String, String>? = suspendCoroutine<Pair<String, String>?> { continuation ->
    if (FeatureFlags106.prefs().getBoolean("key_metadata_permission", true)) {
      if (LocationPermissionHelper.isGranted()) {
        val imagePath = model.path
        var latLong: Pair<String, String>?
        try {
          val exif: ExifInterface? = ExifHelper.readExif(imagePath)
          val values = FloatArray(2)
          if (exif != null && ExifApiProxy.getLatLong(exif, values,
              ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0CJ4RdWLLqRJmGt6dTHv064HqoHnuERPE/qQw7OcsdnM25Gt+OlC09GzaNwNrGSbx85PB",
                null))) {
            latLong = Pair(values[0].toString(), values[1].toString())
          } else {
            latLong = null
          }
        } catch (e: Throwable) {
          latLong = null
        }
        continuation.resume(latLong)
      } else {
        continuation.resume(null)
      }
    } else {
      continuation.resume(null)
    }
  }
  var city: String? = null
  try {
    val timeout: Long = SettingsReader.getInstance().getLong(31744, 10000L, "time_portal_poi_timeout", true)
    // Any exception, including the timeout when the lookup exceeds the configured limit (default
    // 10000 ms), leaves city null and the result is still posted.
    city = withTimeout(timeout) { queryCityByLocation(location) }
  } catch (e: Exception) {
  }
  setLiveDataValue(service.imageLiveData, TimePortalCheckResult(errorCode = 0, mediaModels = listOf(model), city = city))
  service.scanning = false
  ToolsLog.info(AnimationLoadUtils.LOG_TAG, "scanAlbumByBach: finalImage posted")
      TraceLogger.end("TimePortalCheckService@b21c.realStartAlbumTask\$1")
}
