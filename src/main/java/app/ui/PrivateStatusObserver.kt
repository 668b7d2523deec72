/*
 * Observer for one aweme's private status update request. On a response it saves the old status,
 * applies the new one and syncs the aweme. It then updates the video URL from the response and
 * tracks the change with its elapsed time. Next it posts a change set and calls the callback with
 * success. On error it calls the callback with failure and the exception.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.compliance.privacy.impl.LongPressVideoPrivacyServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.video.model.VideoPrivateUrlModel

class PrivateStatusObserver(
    @JvmField val service: LongPressVideoPrivacyServiceImpl,
    @JvmField val aweme: Aweme,
    @JvmField val toStatus: Int,
    @JvmField val startTime: Long,
    @JvmField val callback: ((Boolean, Exception?) -> Unit)?
) : StreamObserver<BaseResponse> {

    override fun onSubscribe(d: StreamSubscription) {
    }

    override fun onNext(t: BaseResponse) {
        // Read before applyPrivateStatus so the old value survives; a missing status defaults to
        // 1.
        val fromStatus = getStatusSafety(aweme)?.privateStatus ?: 1
        DuetStitchUtils.applyPrivateStatus(toStatus, aweme)

        // Sync the updated aweme
        pluggableSpi(IAwemeService::class.java)?.updateAweme(aweme)

        // Update video URL
        DuetStitchUtils.updatePrivateUrl(
            toStatus, fromStatus, aweme, t as? VideoPrivateUrlModel
        )

        // The elapsed time is System.currentTimeMillis minus startTime; e.g. a start at 1000 and a
        // response at 1350 gives 350.
        ContentReuseTracker.trackPrivateStatus(
            aweme,
            fromStatus,
            toStatus,
            "profile_long_press",
            "",
            "",
            System.currentTimeMillis() - startTime,
            AnchorUtils2.isOwnedPugcTemplate(aweme),
            "profile_long_press"
        )

        //emit aweme修改
        val changeTime = SystemClock.currentThreadTimeMillis()
        val changeSet = AwemeChangeSetConverter().convert(
            mapOf(
                "changeset" to listOf(
                    mapOf(
                        "aweme_id" to aweme.aid,
                        "private_status" to mapOf("from" to fromStatus, "to" to toStatus)
                    )
                )
            )
        )
        StructChangeBus.post(
            LoadFinishEvent(
                changeTime,
                changeSet,
                "aweme_struct_field_change"
            )
        )

        // Notify callback
        callback?.invoke(true, null)
    }

    override fun onError(e: Throwable) {
        // A Throwable that is not an Exception is passed to the callback as null.
        callback?.invoke(false, e as? Exception)
    }

    override fun onComplete() {
    }
}
