package app.ui

import Y.ActivityRunnable
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import android.content.Intent
import kotlin.jvm.internal.AFwS284S0000000_7

/** Acts once the first value has dropped to zero or below: if the
 * chosen media are not valid for [startTime], posts the error runnable
 * on the activity; otherwise records the media on the creative model
 * and posts a [ChosenResultCallback].
 */
class MediaPickCompletion(
    val requestCode: Int,
    val resultCode: Int,
    val context: Int,
    val startTime: Long,
    val data: Intent,
    val shortVideoContext: ShortVideoContext,
    val parentHandler: ChosenResultHandler,
    val mediaModels: ArrayList<MediaModel>
) : Function2<Long, Long, Unit> {

    override fun invoke(remaining: Long, total: Long) {
        if (remaining > 0L) return
        if (!ForwardIntentFactory.isImportValid(this.startTime, this.mediaModels)) {
            val activity = parentHandler.activityRef.get()
            activity?.runOnUiThread(ActivityRunnable(activity, parentHandler, 31))
            return
        }
        val creativeModel = shortVideoContext.creativeModel
        OnThisDayTracker.groupMediaIntoPosts(
            creativeModel,
            this.mediaModels,
            AFwS284S0000000_7.`get$arr$`(7)
        )
        MainHandlerUtils.post(
            ChosenResultCallback(
                parentHandler,
                this.requestCode,
                this.resultCode,
                this.data,
                this.shortVideoContext,
                this.mediaModels,
                this.context
            )
        )
    }
}
