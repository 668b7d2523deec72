/*
 * Failure path for photo-movie export: it marks the owner's export state, reports a failed
 * photo-movie action, hides loading, then passes the selection to the pluggable
 * IPhotoMvFailsStrategy when one is available.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.IPhotoMvFailsStrategy

internal class PhotoMvStrategyFallback(
    private val owner: ChooseMediaHost,
    private val context: ShortVideoContext?,
    private val intent: Intent,
    private val mediaList: ArrayList<MediaModel>,
    private val count: Int,
    private val position: Int
) : Function0<Unit> {
    /**
     * Unlike the delayed fallback, loading is hidden directly on the calling thread and the
     * strategy receives the owner's activity.
     */
    override fun invoke() {
        owner.updateExportState(2, context)
        AlbumExportReporter.reportPhotoMovieAction(intent.buildAlbumMobParams(ExportResultStatus.FAILED, ""))
        owner.hideLoading()
        val strategy = pluggableSpi(IPhotoMvFailsStrategy::class.java)
        if (strategy != null) {
            // The multi-picture strategy is used only for more than one item.
            if (this.mediaList.size > 1) {
                strategy.multiPicOriginStrategy(owner.activity, this.count, this.position, this.intent)
            } else {
                strategy.singlePicOriginStrategy(owner.activity, this.count, this.position, this.intent)
            }
        }
    }
}
