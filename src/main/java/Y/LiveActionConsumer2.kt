/*
 * Routes each emitted value to one handler picked by kind, which never changes after construction,
 * and gives that handler the shared receiver and id. Each handler opens a TraceLogger section,
 * casts receiver to the one type its kind expects, does its work and closes the section with the
 * same label. The like kinds clean up helper bookkeeping. The fusion kind decides whether to adopt
 * id and then disposes the holder's subscription. The zoom kinds turn the outcome into onSuccess
 * or onFailure calls that carry id.
 */
package Y

import app.ui.ApiException4
import app.ui.Consumer2
import app.ui.EffectLogUtils
import app.ui.ErrorCategory
import app.ui.FusionTagHolder
import app.ui.GuestScreenReporter
import app.ui.LikeQueryMonitor
import app.ui.LiveLogger2
import app.ui.LiveLoggerBase
import app.ui.MultiGuestLogger
import app.ui.TraceLogger
import app.ui.ZoomCallback3
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.guest.GuestTextHeaderViewModel
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdk.userservice.UserService
import java.util.HashMap

/**
 * Consumer shared by several callbacks, dispatched on [kind]: 0-1 clear a finished like icon
 * request, 2 applies a fetched text-header effect, 3 checks a fusion id update, and 4-8
 * handle zoom layout results.
 */
open class LiveActionConsumer2(

    /** The handler's receiver: a like helper, a text-header ViewModel, a fusion id holder or a zoom callback. */
    @JvmField var receiver: Any?,

    /** Request key, effect id, fusion id or layout id handed to the handler. */
    @JvmField var id: String?,

    @JvmField val kind: Int,
) : Consumer2<Any?> {

    /**
     * Any kind outside 0 to 8 drops the value without doing anything.
     */
    final override fun accept(t: Any?) = when (kind) {
        0 -> acceptLikeQueryError(t)
        1 -> acceptOthersLikeIcon(t)
        2 -> acceptGuestTextHeader(t)
        3 -> acceptFusionIdUpdate(t)
        4 -> acceptZoomLayout(t)
        5 -> acceptSelfCancelZoom(t)
        6 -> acceptSelfCancelError(t)
        7 -> acceptTryZoomError(t)
        8 -> acceptGuestZoomError(t)
        else -> Unit
    }

    /**
     * The request key is removed for every error, so it stops being pending. Only an ApiException4
     * is reported to LikeQueryMonitor, with its error code and 0L as the second argument.
     */
    fun acceptLikeQueryError(t: Any?) {
        with(receiver as LikeHelper) {
            TraceLogger.beginSection("LikeHelper@13b2.queryLikeIcons$2L")
            (pendingRequests as HashMap<String?, *>).remove(id)
            if (t is ApiException4) {
                LikeQueryMonitor.reportQueryError(t.errorCode, 0L)
            }
            TraceLogger.endSection("LikeHelper@13b2.queryLikeIcons$2L")
        }
    }

    /**
     * Does the same key cleanup as kind 0 but reports nothing; the emitted value is not read.
     */
    fun acceptOthersLikeIcon(t: Any?) {
        with(receiver as LikeHelper) {
            TraceLogger.beginSection("LikeHelper@13b2.getOthersLikeIcon$2L")
            (pendingRequests as HashMap<String?, *>).remove(id)
            TraceLogger.endSection("LikeHelper@13b2.getOthersLikeIcon$2L")
        }
    }

    fun acceptGuestTextHeader(t: Any?) {
        TraceLogger.beginSection("GuestTextHeaderViewModel@8c4e.recordInfoObserver$1$1")
        MultiGuestLogger.log(
            "fetchSingleEffect success effect:${EffectLogUtils.describe(id)}",
            "GuestTextHeaderViewModel",
            2,
        )
        with(receiver as GuestTextHeaderViewModel) {
            // The emitted value is ignored; the header is rebuilt from the view model's own
            // current recordInfo value.
            updateRecordInfo(recordInfo.value)
        }
        TraceLogger.endSection("GuestTextHeaderViewModel@8c4e.recordInfoObserver$1$1")
    }

    /**
     * Example: holder.fusionId is "a", the current fusion id is "b", id is "b" and checkTimes is
     * 4. An emitted 3 adopts "b" and calls onFusionIdUpdated. An emitted 2 does nothing and leaves
     * the subscription open. If id is not the current fusion id, the check ends without touching
     * holder.fusionId.
     */
    fun acceptFusionIdUpdate(t: Any?) {
        TraceLogger.beginSection("GameFusionIdMonitor@cc3c.checkIsFusionIdUpdate$1")
        val fusionId = t as Long?
        if (id == FusionTagHolder.currentFusionId()) {
            val holder = receiver as FusionTagHolder
            if (FusionTagHolder.currentFusionId() == holder.fusionId) {
                holder.owner.onCheckEnd()
                holder.disposable?.dispose()
                // This early exit closes the trace section itself, because it skips the shared
                // endSection below.
                TraceLogger.endSection("GameFusionIdMonitor@cc3c.checkIsFusionIdUpdate$1")
                return
            }
            val pendingFusionId = holder.checkTimes - 1
            // The new id is only taken over when the emitted value is one below checkTimes.
            if (fusionId != null && fusionId == pendingFusionId) {
                holder.fusionId = id
                holder.owner.onFusionIdUpdated()
                // When the value does not match, neither callback runs and the subscription stays
                // undisposed.
                holder.disposable?.dispose()
            }
        } else {
            val holder = receiver as FusionTagHolder
            holder.owner.onCheckEnd()
            holder.disposable?.dispose()
        }
        TraceLogger.endSection("GameFusionIdMonitor@cc3c.checkIsFusionIdUpdate$1")
    }

    fun acceptZoomLayout(t: Any?) {
        TraceLogger.beginSection("BaseLayoutAction@e477.zoom$1")
        (receiver as ZoomCallback3?)?.onSuccess(id)
        TraceLogger.endSection("BaseLayoutAction@e477.zoom$1")
    }

    fun acceptSelfCancelZoom(t: Any?) {
        TraceLogger.beginSection("GuestLayoutAction@b82a.guestSelfCancelZoom$1")
        // The cancel is reported with the current user's id as a string before the callback hears
        // of success.
        GuestScreenReporter.report(
            3,
            UserService.getInstance().user().getCurrentUserId().toString(),
            "cancel_enlarge",
        )
        (receiver as ZoomCallback3?)?.onSuccess(id)
        TraceLogger.endSection("GuestLayoutAction@b82a.guestSelfCancelZoom$1")
    }

    /**
     * Fails with the default category's ordinal, the message or an empty string, and null in the
     * last slot. Kind 7 instead passes t itself with the HTTP error category.
     */
    fun acceptSelfCancelError(t: Any?) {
        TraceLogger.beginSection("GuestLayoutAction@b82a.guestSelfCancelZoom$2")
        (receiver as ZoomCallback3?)?.onFailure(
            ErrorCategory.E_C_DEFAULT.ordinal,
            id,
            (t as Throwable).message.orEmpty(),
            null,
        )
        TraceLogger.endSection("GuestLayoutAction@b82a.guestSelfCancelZoom$2")
    }

    fun acceptTryZoomError(t: Any?) {
        TraceLogger.beginSection("ZoomGuestPresent@c8ea.tryZoomToMin$3")
        LiveLogger2.getInstance()
        // The stack trace of t is logged before the callback gets the HTTP error category and t as
        // the cause.
        LiveLoggerBase.logStackTrace(0, (t as Throwable?)?.stackTrace)
        (receiver as ZoomCallback3?)?.onFailure(
            ErrorCategory.E_C_HTTP_ERROR.ordinal,
            id,
            (t as Throwable).message.orEmpty(),
            t,
        )
        TraceLogger.endSection("ZoomGuestPresent@c8ea.tryZoomToMin$3")
    }

    /**
     * Sends the same failure report as kind 6, under its own trace label.
     */
    fun acceptGuestZoomError(t: Any?) {
        TraceLogger.beginSection("ZoomGuestPresenterV2@dbe4.guestZoom$2")
        (receiver as ZoomCallback3?)?.onFailure(
            ErrorCategory.E_C_DEFAULT.ordinal,
            id,
            (t as Throwable).message.orEmpty(),
            null,
        )
        TraceLogger.endSection("ZoomGuestPresenterV2@dbe4.guestZoom$2")
    }
}
