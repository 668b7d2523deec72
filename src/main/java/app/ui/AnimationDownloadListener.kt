/*
 * Handles the download of a banner animation archive. On success it checks the file's MD5 against
 * the animation's lottieMd5, has the presenter unzip it, stores the unzipped path on the animation
 * and prefetches the banner again. On failure it clears the presenter's loading flag, increments
 * its counter, prefetches again and reports the block and the resource load failure.
 */
package app.ui

import com.bytedance.touchpoint.api.model.Animation
import com.bytedance.touchpoint.api.model.ReferralFeedBanner

class AnimationDownloadListener(
    val animation: Animation,
    val banner: ReferralFeedBanner,
    val presenter: ReferralBannerLoader
) : DownloadCallback {
    override fun onProgress(progress: DownloadResult?) {
    }

    override fun onCanceled() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onLoadSuccess(content: DownloadResult?) {
        val zipPath = content?.filePath ?: return
        val zipFile = LocalFile(zipPath)
        // When the checksum does not match, the method just returns: no path is stored and none of
        // the failure steps run.
        if (PageCacheUtils.isMd5Matched(zipFile, animation.lottieMd5)) {
            presenter.fetchZip(zipFile, animation.lottieMd5) { unzipPath ->
                animation.localPath = unzipPath
                presenter.prefetch(banner)
            }
        }
    }

    override fun onLoadFail(content: DownloadResult?) {
        // Loading is cleared before prefetch is called, so the retry is not treated as already in
        // progress.
        presenter.loading = false
        presenter.increment()
        presenter.prefetch(banner)
        ActionLogger4.reportBlock(
            banner.touchPointId,
            mutableMapOf("block_reason" to "resource_load_fail")
        )
        BubbleHelper.reportResourceLoad(
            0,
            banner.touchPointId,
            banner.launchPlanId ?: -1,
            1,
            content?.error?.toString() ?: "download fail"
        )
    }
}
