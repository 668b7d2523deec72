/*
 * Routes one callback value to one of fifteen handlers, picked by the constructor's kind, with
 * target as the object each handler acts on. Each branch casts t and target to the types that
 * branch expects, so whoever builds a dispatcher must pair kind with the right target type and
 * emitted value; a mismatch throws at the cast. Kinds 3, 4, 5 and 12 sort a Throwable from a
 * payment step into a server or network failure. They report it to the owner's tracker with the
 * time elapsed since that step's start marker, then tell the owner's listener. The other kinds
 * update profile badges, a nine-patch background, an order status bar, a photo timer, badge list
 * state, or resume a waiting caller. No state is kept between calls except target.
 */
package Y

import X._03KS
import app.ui.AbilityResult2
import app.ui.BackgroundSwitchEvent
import app.ui.CameraSession
import app.ui.ErrorCodeProvider
import app.ui.ApiServerException2
import app.ui.Consumer2
import app.ui.ImageLoader13
import app.ui.InvalidOrderException
import app.ui.ListUtils17
import app.ui.MainThreadPoster5
import app.ui.MinisPaymentErrorInfo
import app.ui.MinisPaymentFlowResult
import app.ui.MinisRechargeController
import app.ui.NinePatchHolder
import app.ui.PaymentErrorCodes
import app.ui.MinisPaymentEventType
import app.ui.FailureSource
import app.ui.Result2
import app.ui.ErrorReporter5
import app.ui.TraceLogger
import app.ui.TypeToken2
import app.ui.ViewUtils5
import app.ui.WrappedThrowableException
import app.ui.GsonHolder6
import app.ui.MinisRechargeAndPayTask

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.account.profilebadge.ProfileBadgeServiceImpl
import com.ss.android.ugc.aweme.account.profilebadge.UserGetResponse
import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel
import com.ss.android.ugc.aweme.badge.EditProfileBadgeResponse
import com.ss.android.ugc.aweme.badge.EditProfileBadgeViewModel
import com.ss.android.ugc.aweme.commercialize.tcm.api.TcmBarStatus
import com.ss.android.ugc.aweme.commercialize.tcm.api.TcmBarStatusResponse
import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusBottomBarTrigger
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS388S0200000_29
import kotlin.jvm.internal.AwS591S0100000_29

/**
 * Shared consumer whose behaviour is chosen by [kind]; [target] is the object the callback acts on.
 */
class CallbackDispatcher10(
    val kind: Int,
    var target: Any?,
) : Consumer2 {
    /**
     * Handles one emitted value. What t is depends on kind. Kinds 0 and 8 ignore it, kind 2 passes
     * it on as is, and kind 6 accepts a null Bitmap. Every other kind casts t to a non-null type,
     * so a null t throws there.
     */
    override fun accept(
        t: Any?,
    ) {
        // Each branch opens and closes a trace section under the same label around its work. A
        // kind outside 0 to 14 matches no branch, so accept returns without doing anything.
        when (kind) {
            0 -> {
                // Kind 0 never reads t: any emitted value, including null, triggers the same post.
                TraceLogger.begin("KYCCameraManager@32ab.upLoadIaqVerify\$disposable\$3")
                val self = target as CameraSession
                // The runnable is only queued on the session's postTarget, so its work runs later
                // through that target rather than inside accept.
                ViewUtils5.postRunnable(self.postTarget, RunnableDispatcher114(self, 15))
                TraceLogger.end("KYCCameraManager@32ab.upLoadIaqVerify\$disposable\$3")
            }
            1 -> {
                TraceLogger.begin("ProfileBadgeServiceImpl@6c54.refresh\$1")
                // Kind 1 expects a UserGetResponse. A response whose user is null falls through
                // with no listener or push-settings update.
                val response = t as UserGetResponse
                val user = response.user
                if (user != null) {
                    val self = target as ProfileBadgeServiceImpl
                    // Badge listeners are updated before push settings. Both read the same user
                    // object from the response.
                    self.updateListeners(user.profileBadge)
                    self.updatePushSettings(user)
                }
                TraceLogger.end("ProfileBadgeServiceImpl@6c54.refresh\$1")
            }
            2 -> {
                // Kind 2 hands t unchanged to target, which is treated as a one-argument function;
                // the function's return value is discarded.
                TraceLogger.begin("TriggerAssemHost@69ff.register\$1")
                (target as Function1<Any?, Any?>).invoke(t)
                TraceLogger.end("TriggerAssemHost@69ff.register\$1")
            }
            3 -> {
                TraceLogger.begin("MinisRechargeAndPayTask@2904.startPayFlow\$1\$4")
                // Kind 3 sorts the failure in a fixed order. An InvalidOrderException comes first,
                // then a WrappedThrowableException with or without an ApiServerException2 inside,
                // then a bare ApiServerException2, and anything else last. Only the first matching
                // test applies.
                val it = t as Throwable
                // An invalid order is reported as a server-side query-order failure with the fixed
                // THIRD_PARTY_QUERY_FAILED code. The exception's own fields are not read.
                if (it is InvalidOrderException) {
                    val err = PaymentErrorCodes.THIRD_PARTY_QUERY_FAILED
                    // The elapsed cost is measured from the pay_query_order_start step marker. The
                    // same marker is used by the other two query-order branches below.
                    val tracker = (target as MinisRechargeAndPayTask).tracker
                    tracker.reportFailure(
                        event = "pay_query_order_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("pay_query_order_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.SERVER.name,
                        originMsg = err.errorMsg ?: "",
                    )
                    val self = target as MinisRechargeAndPayTask
                    // The listener is told only after the tracker has recorded the failure. The
                    // detail falls back to the task's fallbackMsg when the error code object
                    // carries none.
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_QUERY_ORDER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.SERVER,
                            ),
                            paymentError = err,
                        ),
                    )
                } else if (it is WrappedThrowableException &&
                    it.errorThrowable is ApiServerException2
                ) {
                    // For a wrapped server exception, errorCode and errorMsg are written with
                    // apply onto the object that SERVER_DEFAULT_ERROR returns. The code is read
                    // through the ErrorCodeProvider view of the inner throwable.
                    val err = PaymentErrorCodes.SERVER_DEFAULT_ERROR.apply {
                        errorCode =
                            (it.errorThrowable as ErrorCodeProvider).errorCode
                        // The server message gets a prefix. For example, an inner errorMsg of
                        // "timeout" becomes "[Server] timeout".
                        errorMsg = "[Server] ${(it.errorThrowable as ApiServerException2).errorMsg}"
                    }
                    val tracker = (target as MinisRechargeAndPayTask).tracker
                    // Both wrapped cases are recorded as check_balance_fail, timed from
                    // check_balance_start rather than the query-order marker. They reach the
                    // listener as SERVER_PAY_CHECK_BALANCE_FAIL.
                    tracker.reportFailure(
                        event = "check_balance_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("check_balance_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.SERVER.name,
                        originMsg = err.errorMsg ?: "",
                    )
                    val self = target as MinisRechargeAndPayTask
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_PAY_CHECK_BALANCE_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.SERVER,
                            ),
                            paymentError = err,
                        ),
                    )
                } else if (it is WrappedThrowableException &&
                    it.errorThrowable !is ApiServerException2
                ) {
                    // A wrapped throwable that is not a server exception counts as a network
                    // failure during the balance check. It uses the fixed NETWORK_ERROR_BALANCE
                    // code and NETWORK as the source.
                    val err = PaymentErrorCodes.NETWORK_ERROR_BALANCE
                    val tracker = (target as MinisRechargeAndPayTask).tracker
                    tracker.reportFailure(
                        event = "check_balance_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("check_balance_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.NETWORK.name,
                        originMsg = err.errorMsg ?: "",
                    )
                    val self = target as MinisRechargeAndPayTask
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_PAY_CHECK_BALANCE_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.NETWORK,
                            ),
                            paymentError = err,
                        ),
                    )
                } else if (it is ApiServerException2) {
                    // A bare server exception, not wrapped, is handled like a query-order failure.
                    // Its own errorCode and prefixed errorMsg are written onto the default server
                    // error.
                    val err = PaymentErrorCodes.SERVER_DEFAULT_ERROR.apply {
                        errorCode = it.errorCode
                        errorMsg = "[Server] ${it.errorMsg}"
                    }
                    val tracker = (target as MinisRechargeAndPayTask).tracker
                    tracker.reportFailure(
                        event = "pay_query_order_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("pay_query_order_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.SERVER.name,
                        originMsg = err.errorMsg ?: "",
                    )
                    val self = target as MinisRechargeAndPayTask
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_QUERY_ORDER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.SERVER,
                            ),
                            paymentError = err,
                        ),
                    )
                } else {
                    // Any remaining throwable is treated as a network failure of the order query
                    // and uses the fixed NETWORK_ERROR_QUERY_ORDER code.
                    val err = PaymentErrorCodes.NETWORK_ERROR_QUERY_ORDER
                    val tracker = (target as MinisRechargeAndPayTask).tracker
                    tracker.reportFailure(
                        event = "pay_query_order_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("pay_query_order_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.NETWORK.name,
                        originMsg = err.errorMsg ?: "",
                    )
                    val self = target as MinisRechargeAndPayTask
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_QUERY_ORDER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.NETWORK,
                            ),
                            paymentError = err,
                        ),
                    )
                }
                // Whichever of the five branches ran, the loading dialog is dismissed last, after
                // the tracker and the listener have been called.
                ViewUtils5.dismissLoading(
                    (target as MinisRechargeAndPayTask).loadingDialog,
                )
                TraceLogger.end("MinisRechargeAndPayTask@2904.startPayFlow\$1\$4")
            }
            4 -> {
                TraceLogger.begin("MinisRechargeBeanTask@c3fd.startRechargeBeans\$1\$onCallback\$3")
                val it = t as Throwable
                // Kind 4 expects a Throwable from order creation. Unlike kind 3, it hides the
                // fragment's loading state (only if a fragment is present) and dismisses the
                // dialog before anything is reported.
                val self = target as MinisRechargeController
                self.fragment?.hideLoading()
                ViewUtils5.dismissLoading(self.loadingDialog)
                if (it is ApiServerException2) {
                    val err = PaymentErrorCodes.SERVER_DEFAULT_ERROR.apply {
                        errorCode = it.errorCode
                        errorMsg = "[Server] ${it.errorMsg}"
                    }
                    // The tracker gets the exception's raw errorMsg, without the "[Server] "
                    // prefix, as originMsg. The reported errorMsg carries the prefixed form.
                    self.tracker.reportFailure(
                        event = "create_order_fail",
                        errorCode = it.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = self.tracker.getStepElapsedMs("create_order_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.SERVER.name,
                        originMsg = it.errorMsg,
                    )
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.CLIENT_CREATE_ORDER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.SERVER,
                            ),
                            paymentError = err,
                        ),
                    )
                } else {
                    val err = PaymentErrorCodes.NETWORK_ERROR_CREATE_ORDER
                    // On the network path, originMsg carries the error code object's traceId, or
                    // an empty string when traceId is null.
                    self.tracker.reportFailure(
                        event = "create_order_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = self.tracker.getStepElapsedMs("create_order_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.NETWORK.name,
                        originMsg = err.traceId.orEmpty(),
                    )
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.CLIENT_CREATE_ORDER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.NETWORK,
                            ),
                            paymentError = err,
                        ),
                    )
                }
                TraceLogger.end("MinisRechargeBeanTask@c3fd.startRechargeBeans\$1\$onCallback\$3")
            }
            5 -> {
                TraceLogger.begin("MinisRechargeBeanTask@c3fd.startRechargeFlow\$1\$rechargeFlow\$1")
                // Kind 5 expects a Throwable from loading tier info. It dismisses the loading
                // dialog first, and both paths end in the same SERVER_LOADING_TIER_FAIL event.
                val it = t as Throwable
                val self = target as MinisRechargeController
                ViewUtils5.dismissLoading(self.loadingDialog)
                if (it is ApiServerException2) {
                    val err = PaymentErrorCodes.SERVER_DEFAULT_ERROR.apply {
                        errorCode = it.errorCode
                        errorMsg = "[Server] ${it.errorMsg}"
                    }
                    val tracker = self.tracker
                    // This call passes no originMsg, unlike the other payment kinds, so the
                    // tracker uses that parameter's default.
                    tracker.reportFailure(
                        event = "get_tier_info_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("get_tier_info_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.SERVER.name,
                    )
                    // This re-cast yields the same controller instance as the outer self; it only
                    // shadows the name inside this branch.
                    val self = target as MinisRechargeController
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_LOADING_TIER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.SERVER,
                            ),
                            paymentError = err,
                        ),
                    )
                } else {
                    val err = PaymentErrorCodes.NETWORK_ERROR_TIER_INFO
                    val tracker = self.tracker
                    tracker.reportFailure(
                        event = "get_tier_info_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = tracker.getStepElapsedMs("get_tier_info_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.NETWORK.name,
                    )
                    val self = target as MinisRechargeController
                    self.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_LOADING_TIER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self.fallbackMsg(),
                                failureSource = FailureSource.NETWORK,
                            ),
                            paymentError = err,
                        ),
                    )
                }
                TraceLogger.end("MinisRechargeBeanTask@c3fd.startRechargeFlow\$1\$rechargeFlow\$1")
            }
            6 -> {
                TraceLogger.begin("LiveImageUtils@6e28.loadNinePatch\$1\$onNewResultImpl\$1")
                // Kind 6 expects a Bitmap that may be null. A null bitmap skips both the
                // background and the callback.
                val bitmap = t as Bitmap?
                if (bitmap != null) {
                    // A drawable is built only when the bitmap carries a nine-patch chunk. A
                    // bitmap without one still reaches the holder's callback below.
                    if (bitmap.ninePatchChunk != null) {
                        // The rect decoded from the chunk is used as the drawable's padding, and
                        // below as the view's padding. If it is null, the background is still set
                        // but the view's padding is left alone.
                        val rect = ImageLoader13.chunkToRect(bitmap.ninePatchChunk)
                        // With no view in the holder, no background is set, but the callback is
                        // still told about the bitmap.
                        if ((target as NinePatchHolder).view != null) {
                            val drawable =
                                NinePatchDrawable(
                                    (target as NinePatchHolder).view!!.resources,
                                    bitmap,
                                    bitmap.ninePatchChunk,
                                    rect,
                                    null,
                                )
                            // Auto-mirroring on the drawable follows the holder's autoMirrored
                            // flag, and the padding choice below uses the same flag.
                            drawable.setAutoMirrored((target as NinePatchHolder).autoMirrored)
                            (target as NinePatchHolder).view!!.background = drawable
                            // Mirrored backgrounds swap the left and right padding.
                            if ((target as NinePatchHolder).autoMirrored) {
                                // Example: a rect with left 4, top 2, right 10 and bottom 2 pads a
                                // mirrored view as left 10, top 2, right 4, bottom 2.
                                if (rect != null) {
                                    (target as NinePatchHolder).view!!.setPadding(
                                        rect.right,
                                        rect.top,
                                        rect.left,
                                        rect.bottom,
                                    )
                                }
                            } else if (rect != null) {
                                (target as NinePatchHolder).view!!.setPadding(
                                    rect.left,
                                    rect.top,
                                    rect.right,
                                    rect.bottom,
                                )
                            }
                        }
                    }
                    ((target as NinePatchHolder).callback)?.onLoaded(bitmap)
                }
                TraceLogger.end("LiveImageUtils@6e28.loadNinePatch\$1\$onNewResultImpl\$1")
            }
            7 -> {
                TraceLogger.begin("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView\$1\$1")
                // Kind 7 expects a TcmBarStatusResponse. Its data is parsed with Gson as a
                // TcmBarStatus, and the barStatus field is stored on the trigger before anything
                // reads it.
                val it = t as TcmBarStatusResponse
                (target as TcmOrderStatusBottomBarTrigger).run {
                    barStatus =
                        (GsonProtectorUtils.fromJson(
                            GsonHolder6.getGson(),
                            it.data,
                            object : TypeToken2<TcmBarStatus>() {}.type,
                        ) as TcmBarStatus).barStatus
                    // Only a status from 1 to 9 makes the priority ability visible. Any other
                    // value, such as 0, leaves visibility unchanged.
                    when (barStatus) {
                        1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                            priorityAbility.value?.setPriorityVisible(
                                target as TcmOrderStatusBottomBarTrigger,
                                true,
                            )
                        }
                    }
                    // The parsed status is pushed to the status subject for every value. The !!
                    // throws if the holder's subject has not been set yet.
                    statusHolder.statusSubject.value!!.onNext(barStatus)
                }
                TraceLogger.end("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView\$1\$1")
            }
            8 -> {
                // Kind 8 ignores t and pushes whatever barStatus the trigger already holds. For
                // example, if kind 7 last stored 3, subscribers receive 3 again.
                TraceLogger.begin("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView\$1\$2")
                (target as TcmOrderStatusBottomBarTrigger).run {
                    statusHolder.statusSubject.value!!.onNext(barStatus)
                }
                TraceLogger.end("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView\$1\$2")
            }
            9 -> {
                TraceLogger.begin("EcTakePhotoActivity@354a.initAppBackgroundListener\$1")
                // Kind 9 expects a BackgroundSwitchEvent. Nothing changes while the activity's
                // photoDuration is null.
                val it = t as BackgroundSwitchEvent
                (target as EcTakePhotoActivity).run {
                    val duration = photoDuration
                    if (duration != null) {
                        if (it.isForeground) {
                            // Example on a foreground event: accumulatedMs 3000, startTime 10000
                            // and a current time of 15000 store accumulatedMs 8000 and startTime
                            // 15000. A startTime of zero or below leaves the duration untouched.
                            val startTime = duration.startTime
                            // Add the time since the last start and restart the timer.
                            if (startTime > 0L) {
                                val accumulated =
                                    duration.accumulatedMs + System.currentTimeMillis() - startTime
                                photoDuration =
                                    photoDuration?.copy(
                                        startTime = System.currentTimeMillis(),
                                        accumulatedMs = accumulated,
                                    )
                            }
                        } else {
                            // A background event only moves startTime to the current time and
                            // keeps the accumulated total as it was.
                            photoDuration = duration.copy(startTime = System.currentTimeMillis())
                        }
                    }
                }
                TraceLogger.end("EcTakePhotoActivity@354a.initAppBackgroundListener\$1")
            }
            10 -> {
                TraceLogger.begin("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$2")
                // Kind 10 expects an EditProfileBadgeResponse. Only an error_code of exactly 0
                // counts as success; any other code takes the failure state below.
                val it = t as EditProfileBadgeResponse
                // On success, the returned badges are appended to the existing list rather than
                // replacing it. A null badge list adds nothing, but the success state is still
                // set.
                if (it.error_code == 0) {
                    val profileBadges = it.profileBadges
                    if (profileBadges != null) {
                        ((target as EditProfileBadgeViewModel).profileBadgeList as ArrayList<EditProfileBadgeModel>)
                            .addAll(profileBadges)
                    }
                    // The success state is built from both the response and the view model and
                    // passed to setState.
                    val self = target as EditProfileBadgeViewModel
                    self.setState(
                        AwS388S0200000_29(
                            it,
                            self,
                            42,
                        ),
                    )
                } else {
                    // On a non-zero error_code, the state passed to setState is built from the
                    // view model alone. The response is not used.
                    val self = target as EditProfileBadgeViewModel
                    self.setState(
                        AwS591S0100000_29(
                            self,
                            157,
                        ),
                    )
                }
                TraceLogger.end("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$2")
            }
            11 -> {
                TraceLogger.begin("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$3")
                // Kind 11 expects a Throwable. It is sent to the error reporter before the failure
                // state is set.
                val it = t as Throwable
                ErrorReporter5.reportError(
                    it,
                )
                val self = target as EditProfileBadgeViewModel
                self.setState(
                    AwS591S0100000_29(
                        self,
                        158,
                    ),
                )
                TraceLogger.end("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$3")
            }
            12 -> {
                TraceLogger.begin("MinisRechargeAndPayTask@2904.startRechargeAndPayFlow\$rechargeAndPayFlow\$1")
                // Kind 12 expects a Throwable from fetching the recommended tier. The loading
                // dialog is dismissed before the failure is classified.
                val it = t as Throwable
                ViewUtils5.dismissLoading(
                    (target as MinisRechargeAndPayTask).loadingDialog,
                )
                if (it is ApiServerException2) {
                    // A server exception supplies its own errorCode, and its errorMsg gains the
                    // "[Server] " prefix. That prefixed text is also passed as originMsg.
                    val err = PaymentErrorCodes.SERVER_DEFAULT_ERROR.apply {
                        errorCode = it.errorCode
                        errorMsg = "[Server] ${it.errorMsg}"
                    }
                    val self = target as MinisRechargeAndPayTask
                    self.tracker.reportFailure(
                        event = "get_recommend_tier_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = self.tracker.getStepElapsedMs("get_recommend_tier_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.SERVER.name,
                        originMsg = err.errorMsg.orEmpty(),
                    )
                    val self2 = target as MinisRechargeAndPayTask
                    self2.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_RECOMMEND_TIER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self2.fallbackMsg(),
                                failureSource = FailureSource.SERVER,
                            ),
                            paymentError = err,
                        ),
                    )
                } else {
                    // Any non-server throwable becomes a network failure with the fixed
                    // NETWORK_ERROR_RECOMMEND_TIER code. Both paths emit
                    // SERVER_RECOMMEND_TIER_FAIL.
                    val err = PaymentErrorCodes.NETWORK_ERROR_RECOMMEND_TIER
                    val self = target as MinisRechargeAndPayTask
                    self.tracker.reportFailure(
                        event = "get_recommend_tier_fail",
                        errorCode = err.errorCode,
                        errorMsg = err.errorMsg ?: "",
                        costMs = self.tracker.getStepElapsedMs("get_recommend_tier_start"),
                        subCode = err.subCode,
                        traceId = err.traceId,
                        paymentError = err,
                        failureSource = FailureSource.NETWORK.name,
                        originMsg = err.errorMsg.orEmpty(),
                    )
                    val self2 = target as MinisRechargeAndPayTask
                    self2.listener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            MinisPaymentEventType.SERVER_RECOMMEND_TIER_FAIL,
                            MinisPaymentErrorInfo(
                                errorCode = err.errorCode,
                                detail = err.detail ?: self2.fallbackMsg(),
                                failureSource = FailureSource.NETWORK,
                            ),
                            paymentError = err,
                        ),
                    )
                }
                TraceLogger.end("MinisRechargeAndPayTask@2904.startRechargeAndPayFlow\$rechargeAndPayFlow\$1")
            }
            13 -> {
                TraceLogger.begin("PPFetchMusicListAbilityProvider@3ed2.fetchMusicList\$2\$1")
                // Kind 13 expects a SuggestMusicList. A null musicList leaves the result's
                // musicList null rather than empty.
                val it = t as SuggestMusicList
                val continuation = target as _03KS
                val list = it.musicList
                val result =
                    AbilityResult2().apply {
                        musicList =
                            if (list != null) ListUtils17.copyList(list) else null
                    }
                Result2.constructor_impl(result)
                // The caller resumes with a result object on success. The same call is used in
                // kind 14, so failures also arrive as a result object rather than as an exception.
                continuation.resumeWith(result)
                TraceLogger.end("PPFetchMusicListAbilityProvider@3ed2.fetchMusicList\$2\$1")
            }
            14 -> {
                TraceLogger.begin("PPFetchMusicListAbilityProvider@3ed2.fetchMusicList\$2\$2")
                // Kind 14 expects a Throwable. It turns the error into code, message and detail
                // fields on an AbilityResult2, each read from the throwable by MainThreadPoster5.
                val it = t as Throwable
                val continuation = target as _03KS
                val result =
                    AbilityResult2().apply {
                        errorCode = MainThreadPoster5.extractCode(it)
                        errorMsg = MainThreadPoster5.extractMessage(it)
                        errorDetail = MainThreadPoster5.extractDetail(it)
                    }
                Result2.constructor_impl(result)
                // The waiting caller resumes normally and must check errorCode and errorMsg on the
                // result to notice the failure.
                continuation.resumeWith(result)
                TraceLogger.end("PPFetchMusicListAbilityProvider@3ed2.fetchMusicList\$2\$2")
            }
        }
    }
}
