/*
 * Handles the server reply to a zoom request in a multi-guest layout, with caseIndex picking
 * anchor zoom to max, anchor zoom to min or guest zoom to min. Each case reads statusCode from a
 * BaseResponse, where 0 means success. On success the listener is notified, the zoom status is
 * reported and, in some cases, local zoom state is updated. Any other code goes to a failure path.
 * The presenter field is cast per case, to BaseZoomPresenter in cases 0 and 1 and to
 * SpotSelectedState in case 2, so the constructor used must match the case.
 */
package Y

import app.ui.AudienceChecker
import app.ui.BaseZoomPresenter
import app.ui.Consumer2
import app.ui.EventBus10
import app.ui.EventBusProvider
import app.ui.GuestScreenReporter
import app.ui.Logger20
import app.ui.MapUtils5
import app.ui.ShowdownRequestListener
import app.ui.SpotSelectedState
import app.ui.TraceLogger

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestSameAsIosZoomSetting
import com.bytedance.android.livesdk.userservice.UserService

class ZoomCallbackConsumer(tn: BaseZoomPresenter?, f: ShowdownRequestListener?, userId: String?, enlarge: Boolean, caseIndex: Int) : Consumer2 {
    /**
     * The primary constructor and init block run first and set presenter to null. The body then
     * replaces it with model, so instances built this way carry a SpotSelectedState.
     */
    constructor(sl: ShowdownRequestListener?, userId: String?, model: SpotSelectedState?, enlarge: Boolean, caseIndex: Int) : this(null, sl, userId, enlarge, caseIndex) {
        presenter = model
    }

    var zoomListener: ShowdownRequestListener?
    var linkMicId: String?
    var presenter: Any?
    var enlarge: Boolean
    val caseIndex: Int

    override fun accept(r: Any?) {
        // caseIndex selects which callback this instance stands for
        when (caseIndex) {
            0 -> {
                TraceLogger.begin("ZoomAnchorPresent@8a17.zoomAnchorToMax\$2")
                val response: BaseResponse<*> = r as BaseResponse<*>
                val status = response.statusCode
                if (status == 0) {
                    // The reported value follows enlarge: 1 when true and 0 when false.
                    GuestScreenReporter.reportZoomStatus(if (enlarge) 1 else 0, "enlarge")
                    if (zoomListener != null) {
                        zoomListener!!.onZoomSuccess(linkMicId)
                    }
                }
                else {
                    (presenter as BaseZoomPresenter).onZoomFailed(status, zoomListener, linkMicId, response.error.message, null)
                }
                TraceLogger.end("ZoomAnchorPresent@8a17.zoomAnchorToMax\$2")
            }
            1 -> {
                TraceLogger.begin("ZoomAnchorPresent@8a17.zoomAnchorToMin\$2")
                val response: BaseResponse<*> = r as BaseResponse<*>
                val status = response.statusCode
                if (status == 0) {
                    if (zoomListener != null) {
                        zoomListener!!.onZoomSuccess(linkMicId)
                    }
                    GuestScreenReporter.reportZoomStatus(2, "cancel_enlarge")
                    // After a successful shrink, a local zoom is also applied to the current
                    // layout when enlarge was set and the MultiGuestSameAsIosZoomSetting switch is
                    // on. With no current layout, the id passed is null.
                    if (enlarge && MultiGuestSameAsIosZoomSetting.INSTANCE.isEnable) {
                        val currentLayoutId = (presenter as BaseZoomPresenter).zoomModel.currentLayout?.layoutId
                        BaseZoomPresenter.zoomLocally(currentLayoutId)
                    }
                }
                else {
                    (presenter as BaseZoomPresenter).onZoomFailed(status, zoomListener, linkMicId, response.error.message, null)
                }
                TraceLogger.end("ZoomAnchorPresent@8a17.zoomAnchorToMin\$2")
            }
            2 -> {
                TraceLogger.begin("ZoomGuestPresent@c8ea.tryZoomToMin\$2")
                val r0: BaseResponse<*> = r as BaseResponse<*>
                if (r0.statusCode == 0) {
                    Logger20.info("zoom to min success")
                    if (zoomListener != null) {
                        zoomListener!!.onZoomSuccess(linkMicId)
                    }
                    val model = (presenter as SpotSelectedState).zoomModel
                    // Stores the enlarge flag under linkMicId so that the zoom model remembers
                    // this guest's state.
                    model.userStateMap.put(linkMicId, enlarge)
                    // The per-user report goes out only when EventBus10.isEnabledForAnchor is set
                    // and linkMicId equals the current user's id after AudienceChecker.toUserId.
                    if (EventBus10.isEnabledForAnchor && (linkMicId == AudienceChecker.toUserId(UserService.getInstance().user().getCurrentUserId()))) {
                        GuestScreenReporter.reportZoomStatusForUser(3, AudienceChecker.getUserIdByInteractId(linkMicId).toString(), "cancel_enlarge")
                    }
                }
                else {
                    val logger = EventBusProvider.logger
                    val spotId = (presenter as SpotSelectedState).spotId
                    // On failure, an event with the spot id and a map of action, linkMicId and a
                    // failed HTTP result is logged before the listener hears of it. Unlike cases 0
                    // and 1, the presenter is not told.
                    val extra = MapUtils5.mapOf(Pair("action", "tryZoomToMin"), Pair("linkMicId", linkMicId), Pair("httpresult", "failed"))
                    logger.logEvent(spotId, extra)
                    if (zoomListener != null) {
                        zoomListener!!.onZoomFailed(r0.statusCode, linkMicId, r0.error.message, null)
                    }
                }
                TraceLogger.end("ZoomGuestPresent@c8ea.tryZoomToMin\$2")
            }
        }
    }

    /**
     * Copies the primary constructor arguments into the fields declared above. It runs before any
     * secondary constructor body, which can then overwrite presenter.
     */
    init {
        this.caseIndex = caseIndex
        zoomListener = f
        linkMicId = userId
        this.enlarge = enlarge
        presenter = tn
    }
}
