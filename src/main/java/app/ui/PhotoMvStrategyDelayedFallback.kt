/*
 * Fallback for a failed photo-movie step: it posts the dismissal of the owner's delayed loading
 * indicator to the main thread, then hands the selection to the pluggable IPhotoMvFailsStrategy if
 * one is registered.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.IPhotoMvFailsStrategy

class PhotoMvStrategyDelayedFallback(
    private val owner: UploadLayoutChooseResultImpl,
    private val mediaList: ArrayList<MediaModel>,
    private val count: Int,
    private val position: Int,
    private val intent: Intent
) : Function0<Unit> {

    override fun invoke() {
        val loadingHelper: DelayedLoadingHelper = owner.getLoadingHelper()
        MainHandlerUtils.runOnMain(0L) {
            loadingHelper.dismissLoading()
        }
        val strategy = pluggableSpi(IPhotoMvFailsStrategy::class.java)
        if (strategy != null) {
            // More than one media item selects the multi-picture strategy and one or none selects
            // the single-picture one; without a strategy nothing more happens.
            if (this.mediaList.size > 1) {
                strategy.multiPicOriginStrategy(owner.progressRange, this.count, this.position, this.intent)
            } else {
                strategy.singlePicOriginStrategy(owner.progressRange, this.count, this.position, this.intent)
            }
        }
    }
}
