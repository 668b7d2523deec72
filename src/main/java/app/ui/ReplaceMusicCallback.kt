/*
 * Receives UI service outcomes for a replace-music run: a post-stage failure goes to the helper's
 * onDownloadFailed, while success clears the helper's download state and reports code 1 with time
 * elapsed since startTime.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper
import com.ss.android.ugc.aweme.port.`in`.IReplaceMusicDownloadService
import com.ss.android.ugc.aweme.services.external.UIServiceCallback

class ReplaceMusicCallback(
    private val helper: ReplaceMusicWithMovieHelper,
    private val aweme: Aweme,
    private val startTime: Long
) :
    UIServiceCallback {
    override fun postFail() {
        helper.onDownloadFailed(startTime, aweme)
    }

    override fun postSuccess() {
        helper.clearDownloadState()
        pluggableSpi(IReplaceMusicDownloadService::class.java)?.reportResult(
            1,
            System.currentTimeMillis() - (startTime),
            aweme,
            aweme.groupId.orEmpty()
        )
    }

    /**
     * Pre-stage results are ignored; only post-stage outcomes change state.
     */
    override fun preFail(errorCode: Int) {}

    override fun preSuccess() {}
}
