/*
 * Runs a bulletin media download for the profile view model. It marks the state as downloading,
 * then fetches the bulletin's settings to decide whether downloading is allowed. It then either
 * posts a toast and stops, or builds a unique file name and queues an asynchronous download whose
 * result goes to MediaSaveListener. Every return path closes the trace section opened at the
 * start.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

suspend fun BulletinProfileViewModel.startDownload(
  bulletinId: Long,
  isImage: Boolean,
  downloadUrl: String,
) {
  TraceSection.begin("BulletinProfileViewModel@3b06.startDownload$1")
  setState { copy(downloadIng = true) }
  val listResponse: BulletinSettingList? =
    repository.operator.fetchBulletinSettings(bulletinId.toString())
  val settings = listResponse
  val flag =
    settings?.let {
      findSettingValue(it,
        BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_ALLOW_DOWNLOAD_VIDEO,
      )
    } ?: true
  commentSettingStore.update(settings)
  downloadEnable = flag
  setState { copy(downloadEnable = flag) }
  if (!downloadEnable) {
    val id = if (isImage) R.string.ef7 else R.string.ef8
    setState { copy(toast = ToastState(id)) }
    TraceSection.end("BulletinProfileViewModel@3b06.startDownload$1")
    return
  }
  val downloadListener = this.downloadListener
  if (downloadUrl.isEmpty()) {
    TraceSection.end("BulletinProfileViewModel@3b06.startDownload$1")
    return
  }
  val suffix = if (isImage) "webp" else "mp4"
  val app = ServiceLocator13.application
  if (app != null) {
    // The name joins the URL hash and the current time, so a hash abc at time 1000 for an image
    // gives abc1000.webp.
    val fileName = FileNameHasher.hash(downloadUrl) + System.currentTimeMillis()
    val name = "$fileName.$suffix"
    FileCopier.getDownloadDir(app)?.absolutePath?.let { dir ->
      val savePath = "$dir${"/"}$name"
      if (!LocalFile(savePath).exists()) {
        // Wrapped weakly so the queued task keeps no strong reference to the view model's
        // listener.
        val weakListener = WeakReference<AbsDownloadListener>(downloadListener)
        DownloadTaskFactory.with(app)
          .url(downloadUrl)
          .minProgressTimeMsInterval(10)
          .savePath(dir)
          .name(name)
          .retryCount(3)
          .subThreadListener(
            MediaSaveListener(
              weakListener,
              app,
              savePath,
              isImage,
            ),
          )
          .asyncDownload(NoOpStartListener)
      }
    }
  }
  TraceSection.end("BulletinProfileViewModel@3b06.startDownload$1")
}
