/*
 * Turns download outcomes into toasts on the bulletin profile view model, choosing the message by
 * whether the item's MIME type starts with image/.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.tiktok.lite.R

class BulletinDownloadListener(
  val viewModel: BulletinProfileViewModel,
) : AbsDownloadListener() {
  override fun onFailed(
    downloadInfo: DownloadInfo?,
    e: BaseException?,
  ) {
    super.onFailed(downloadInfo, e)
    // A null info or MIME type counts as not an image, so the second id is chosen.
    val messageId =
      if (downloadInfo?.mimeType?.startsWith("image/") ==
        true
      ) R.string.ef7 else R.string.ef8
    viewModel.setState { copy(toast = ToastState(messageId)) }
  }

  override fun onSuccessed(downloadInfo: DownloadInfo?) {
    // The parent handler runs first, then success picks from its own pair of ids.
    super.onSuccessed(downloadInfo)
    val messageId =
      if (downloadInfo?.mimeType?.startsWith("image/") ==
        true
      ) R.string.eev else R.string.efy
    viewModel.setState { copy(toast = ToastState(messageId)) }
  }
}
