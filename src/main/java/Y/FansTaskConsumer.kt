/*
 * Routes callbacks for many live-room features through one ValueConsumer: the constructor's tag
 * picks one of 23 branches (0 to 22) in accept, and any other tag does nothing. Each branch casts
 * target to the object it updates and t to the response, throwable or event it expects, so the
 * creator must pair tag, target and value type exactly or a ClassCastException is thrown. In most
 * branches startTime is a request start time used for millisecond durations, but several branches
 * read it as an id instead. All branches except 17 wrap their work in TraceLogger.begin and end
 * calls with matching labels.
 */
package Y

import app.ui.TraceLogger
import support.EventFactory
import support.ApiResponse
import support.ServiceLocator4
import app.ui.GpIapInfoFetched
import support.ApiExceptionWithXTtLogId
import app.ui.JsonUtils9
import support.ResponseMapper2
import support.ViewUtils2
import support.LocaleConfig
import app.ui.GiftGuideEvent
import app.ui.RoomCreatorBizInfoRecord
import app.ui.RoomCreatorOtherInfo
import app.ui.CaptchaPresenter
import support.PollController
import app.ui.ShortTouchReporter2
import support.GiftMessageType
import app.ui.ErrorUtils
import support.ResourceUtils4
import app.ui.SubscribeTplReporterV2
import app.ui.NonFanUserDataHelper
import app.ui.TreasureBoxHelper
import support.GoalCallback
import support.ApiException2
import support.ApiErrorResponse
import support.CourseDetailLoaded
import support.CourseDetailFetched
import app.ui.PcsCourseDetailState
import app.ui.FansClubEventReporter
import support.FansConfigGate
import app.ui.JoinPreloadSession
import support.FansLoadHandler
import support.DummyFastGiftPresenter
import support.GiftListEvent
import support.NewFastGiftPresenter
import support.PinnedMessage
import app.ui.PinMessageManager
import app.ui.CaptureImageUploadController
import app.ui.NetworkUnavailableException
import support.NetworkException
import support.NetworkStateChecker
import Y.ServiceLocator
import support.FragmentLifecycleTransformer
import support.EventBus14
import support.FastGiftSettings
import support.Logger20
import support.CronetException
import support.ValueConsumer

import com.bytedance.android.live.broadcast.api.MergeApiResponseEvent
import com.bytedance.android.live.broadcast.api.MergeApiResponseFailEvent
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.api.LiveCaptchaCheckApi
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import com.bytedance.android.livesdk.dataChannel.CaptchaCheckFailedChannel
import com.bytedance.android.livesdk.dataChannel.CaptchaLivePauseTimeChannel
import com.bytedance.android.livesdk.dataChannel.GetRoomGoodyBagResponseData
import com.bytedance.android.livesdk.dataChannel.PortalListResponseData
import com.bytedance.android.livesdk.dataChannel.RedEnvelopeListResponseData
import com.bytedance.android.livesdk.dataChannel.RevenuePermissionResponseData
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeListResponse
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialogV1
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

import org.json.JSONObject

import alrelin.api.fans.FansConfigResponse
import alrelin.api.fans.FansGetTaskInfoResponse
import alrelin.api.fans.GetNonFansUserDataResponse

import webcast.api.bag.BagItemListResponse
import webcast.api.creator.RoomCreatorBizInfoResponse
import webcast.api.envelope.PortalListResponse
import webcast.api.envelope.RevenuePermissionResponse
import webcast.api.goody_bag.GetRoomGoodyBagResponse
import webcast.api.room.RoomMultiShortTouchV2Response
import webcast.api.smb.GetSMBCourseDetailResponse
import webcast.api.sub.GetSubGoalResponse

import java.util.ArrayList

import kotlin.Pair
import kotlin.jvm.functions.Function1

/**
 * startTime and target are var fields while tag is fixed, so each accept call reads whatever
 * startTime and target hold at that moment.
 */
class FansTaskConsumer(
    @JvmField var startTime: Long,
    @JvmField var target: Any?,
    @JvmField val tag: Int,
) : ValueConsumer {

    /**
     * t arrives as Any? and each branch casts it. The nullable casts in branches 3, 4, 8, 12, 16
     * and 20, and the elvis in branch 14, let a null value fall back to defaults. Casts to
     * non-null types, such as Throwable in the error branches, throw on null. Branches 0, 9, 10
     * and 17 do not read t.
     */
    override fun accept(t: Any?) {
        // There is no else branch, so an unmatched tag returns without logging a trace.
        when (tag) {
            0 -> {
                // PinMessageManager.pin$5
                TraceLogger.begin("PinMessageManager@ae43.pin$5")
                // startTime is the key into pendingPins here, not a time; the entry is removed
                // before the message's pinning flag is cleared and the message is handed to
                // updatePin.
                PinMessageManager.pendingPins.remove(startTime)
                val cmt = target as PinnedMessage
                cmt.pinning = false
                PinMessageManager.updatePin(cmt)
                TraceLogger.end("PinMessageManager@ae43.pin$5")
            }
            1 -> {
                // FansTemplateFetchRepo.fetchTemplate$result$2
                TraceLogger.begin("FansTemplateFetchRepo@784.fetchTemplate$result$2")
                // This is the failure path of a template fetch, so t must be the Throwable raised
                // by the request.
                val throwable = t as Throwable
                // Elapsed milliseconds: a start at 1000 and a failure at 1450 give 450.
                val duration = System.currentTimeMillis() - startTime
                // buildResult gets the elapsed time, null where a success payload would go, the
                // throwable and the constant 2, and its result feeds the failure report.
                val data = NonFanUserDataHelper.buildResult(
                    target as NonFanUserDataHelper, duration, null, throwable, 2
                )
                SubscribeTplReporterV2.reportTplFailure(data)
                val forwarder = (target as NonFanUserDataHelper).owner.templateResult
                val errCode = ErrorUtils.errorCodeOf(throwable)
                // The code comes from ErrorUtils, and a null message becomes an empty string, so
                // postError never receives a null message.
                forwarder.postError(errCode, throwable.message ?: "")
                TraceLogger.end("FansTemplateFetchRepo@784.fetchTemplate$result$2")
            }
            2 -> {
                // TreasureBoxTemplateFetchRepo.fetchTemplate$result$2
                TraceLogger.begin("TreasureBoxTemplateFetchRepo@7d68.fetchTemplate$result$2")
                // This runs the same sequence as branch 1, with TreasureBoxHelper in place of
                // NonFanUserDataHelper: build the result, report the failure, then post the error
                // to the owner's templateResult.
                val throwable = t as Throwable
                val duration = System.currentTimeMillis() - startTime
                val data = TreasureBoxHelper.buildResult(
                    target as TreasureBoxHelper, duration, null, throwable, 2
                )
                SubscribeTplReporterV2.reportTplFailure(data)
                val forwarder = (target as TreasureBoxHelper).owner.templateResult
                val errCode = ErrorUtils.errorCodeOf(throwable)
                forwarder.postError(errCode, throwable.message ?: "")
                TraceLogger.end("TreasureBoxTemplateFetchRepo@7d68.fetchTemplate$result$2")
            }
            3 -> {
                // JoinDialogViewModel.getUserData$dispose$1
                TraceLogger.begin("JoinDialogViewModel@c4dc.getUserData$dispose$1")
                // A null response is accepted. userData and fansClubBanner are set to null and
                // fansCount to -1, so observers get a value in every case.
                val response = t as BaseResponse<GetNonFansUserDataResponse.Data>?
                val vm = target as JoinDialogViewModel
                vm.userData.setValue(response?.data)
                vm.fansCount.setValue(response?.data?.fansCount ?: -1L)
                vm.fansClubBanner.setValue(response?.data?.fansClubBanner)
                val duration = System.currentTimeMillis() - startTime
                // The report gets 200 as its second argument, plus the response status code, or 0
                // for a null response. For example, a start at 2000 and a reply at 2300 report a
                // duration of 300.
                FansClubEventReporter.reportApiResult(
                    "/webcast/privilege/non_fans_get_user_data/",
                    200,
                    response?.statusCode ?: 0,
                    duration
                )
                TraceLogger.end("JoinDialogViewModel@c4dc.getUserData$dispose$1")
            }
            4 -> {
                // FansClubViewModel.requestFansConfig$dispose$1
                TraceLogger.begin("FansClubViewModel@394b.requestFansConfig$dispose$1")
                val response = t as ApiResponse<FansConfigResponse.Data>?
                val duration = System.currentTimeMillis() - startTime
                // Reporting happens before the null check, so a null response is still reported,
                // with status 0. Unlike branches 3 and 16, the second argument here is 0.
                FansClubEventReporter.reportApiResult(
                    "/webcast/privilege/fans_config/",
                    0,
                    response?.statusCode ?: 0,
                    duration
                )
                // Config is applied only when both the response and its data are present.
                // Otherwise nothing is updated and the callback in target is not invoked.
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        val config = data.fansConfig
                        FansConfigGate.updateConfig(config)
                        // A missing extra defaults the reverse flag to false. The gate and the
                        // locale flag are both set before the status report and before the notify
                        // task is posted.
                        val isReversed = response.data?.extra?.isReverseAb ?: false
                        LocaleConfig.instance.setReverseAb(isReversed)
                        FansClubEventReporter.reportConfigStatus(response.statusCode, false)
                        // The notify task wraps the response together with the shown constants and
                        // is posted to FansLoadHandler's handler, so it runs there and not inside
                        // this callback.
                        val notifyTask = FunctionRunnable(AwS544S0100000_17(response, 383), 137)
                        ViewUtils2.postToHandler(FansLoadHandler.handler, notifyTask)
                        // In this branch target is an optional callback. It receives the
                        // fansConfig and is skipped when target is null.
                        val cb = target as Function1<Any?, Unit>?
                        cb?.invoke(response.data?.fansConfig)
                    }
                }
                TraceLogger.end("FansClubViewModel@394b.requestFansConfig$dispose$1")
            }
            5 -> {
                // ShortTouchService.requestShortTouch$dispose$1
                TraceLogger.begin("ShortTouchService@4a4a.requestShortTouch$dispose$1")
                // This is the success path of the combined short-touch request, so t must be a
                // non-null BaseResponse.
                val response = t as BaseResponse<RoomMultiShortTouchV2Response>
                val channel = target as DataChannel
                val data = response.data
                // Each of the four sub-results is put into the DataChannel under its data class as
                // a Pair. The flag is true only when that part's status equals 1. The payload is
                // passed as is, even when the flag is false.
                channel.put(
                    GetRoomGoodyBagResponseData::class.java,
                    Pair<Boolean, GetRoomGoodyBagResponse.ResponseData?>(
                        data.goodyBagStatus == 1L, data.goodyBag
                    ),
                )
                channel.put(
                    PortalListResponseData::class.java,
                    Pair<Boolean, PortalListResponse.ResponseData?>(
                        data.portalListStatus == 1L, data.portalList
                    ),
                )
                channel.put(
                    RedEnvelopeListResponseData::class.java,
                    Pair<Boolean, RedEnvelopeListResponse?>(
                        data.envelopeListStatus == 1L, data.envelopeList
                    ),
                )
                channel.put(
                    RevenuePermissionResponseData::class.java,
                    Pair<Boolean, RevenuePermissionResponse.ResponseData?>(
                        data.revenuePermissionStatus == 1L, data.revenuePermission
                    ),
                )
                // The third argument true marks success and no error info is passed. The key sets
                // of the envelope and goody-bag permission maps go as strings, or as null when a
                // map or revenuePermission is absent.
                ShortTouchReporter2.report(
                    channel,
                    false,
                    true,
                    System.currentTimeMillis() - startTime,
                    null,
                    data.revenuePermission?.envelopePermission?.keys?.toString(),
                    data.revenuePermission?.goodyBagPermission?.keys?.toString(),
                )
                TraceLogger.end("ShortTouchService@4a4a.requestShortTouch$dispose$1")
            }
            6 -> {
                // ShortTouchService.requestShortTouch$dispose$2
                TraceLogger.begin("ShortTouchService@4a4a.requestShortTouch$dispose$2")
                val throwable = t as Throwable
                val channel = target as DataChannel
                // On failure the same four keys that branch 5 fills are each set to Pair(false,
                // null), so every part reads as failed with no payload.
                channel.put(
                    GetRoomGoodyBagResponseData::class.java,
                    Pair<Boolean, GetRoomGoodyBagResponse.ResponseData?>(false, null),
                )
                channel.put(
                    PortalListResponseData::class.java,
                    Pair<Boolean, PortalListResponse.ResponseData?>(false, null),
                )
                channel.put(
                    RedEnvelopeListResponseData::class.java,
                    Pair<Boolean, RedEnvelopeListResponse?>(false, null),
                )
                channel.put(
                    RevenuePermissionResponseData::class.java,
                    Pair<Boolean, RevenuePermissionResponse.ResponseData?>(false, null),
                )
                // The third argument false marks failure. Error info comes from
                // GpIapInfoFetched.fromThrowable, and both permission strings are null.
                ShortTouchReporter2.report(
                    channel,
                    false,
                    false,
                    System.currentTimeMillis() - startTime,
                    GpIapInfoFetched.fromThrowable(throwable),
                    null,
                    null,
                )
                TraceLogger.end("ShortTouchService@4a4a.requestShortTouch$dispose$2")
            }
            7 -> {
                // PcsCourseDetailVM.fetchCourseDetailAfterBuy$1
                TraceLogger.begin("PcsCourseDetailVM@bb7.fetchCourseDetailAfterBuy$1")
                // This refreshes the course after a purchase. A null course ends the branch with
                // no state change and no unlock-benefit log.
                val response = t as BaseResponse<GetSMBCourseDetailResponse.Data>
                val course = response.data.course
                if (course != null) {
                    // The course belongs to response.data, which becomes the new page data below,
                    // so the rebuilt state carries isPurchased = true.
                    course.isPurchased = true
                    val videoList = course.videoList
                    // A null videoList also skips the dispatch, the state update and the log.
                    if (videoList != null) {
                        val convertedVideoList = ArrayList<SMBCourseVideo>()
                        val it = videoList.iterator()
                        while (it.hasNext()) {
                            val video = it.next()
                            // Only videos with a non-empty awemeStructStr are kept. For example,
                            // three videos whose strings have lengths 12, 0 and 5 yield a list of
                            // two.
                            if (video.awemeStructStr.length > 0) {
                                convertedVideoList.add(video)
                            }
                        }
                        val vm = target as PcsCourseDetailVM
                        // The filtered list is dispatched before the page state is rebuilt, so it
                        // goes out even when the state check below returns early.
                        vm.dispatchVideoList(convertedVideoList)

                        val currentState = (target as PcsCourseDetailVM).state as PcsCourseDetailState
                        // The new page data keeps the current variant. Loaded swaps in the fresh
                        // data and keeps its extraInfo, and Fetched is rebuilt from the data
                        // alone. Any other state logs a failed unlock and returns.
                        val newState = when (val inner = currentState.pageData) {
                            is CourseDetailLoaded -> CourseDetailLoaded(
                                response.data,
                                inner.extraInfo,
                            )
                            is CourseDetailFetched -> CourseDetailFetched(response.data)
                            else -> {
                                (target as PcsCourseDetailVM).logUnlockBenefit(startTime, false)
                                // The early return skips the trace end at the bottom of the
                                // branch, so the trace is closed here to keep begin and end
                                // paired.
                                TraceLogger.end("PcsCourseDetailVM@bb7.fetchCourseDetailAfterBuy$1")
                                return
                            }
                        }
                        (target as PcsCourseDetailVM).setState(AwS579S0100000_17(newState, 400))
                        (target as PcsCourseDetailVM).logUnlockBenefit(startTime, true)
                    }
                }
                TraceLogger.end("PcsCourseDetailVM@bb7.fetchCourseDetailAfterBuy$1")
            }
            8 -> {
                // GiftGuideWidgetViewModel.handleLiveFestEoyVoteGuide$subscription$1
                TraceLogger.begin("GiftGuideWidgetViewModel@3b0.handleLiveFestEoyVoteGuide$subscription$1")
                // A null response or a null item list posts nothing.
                val response = t as BaseResponse<BagItemListResponse.Data>?
                val items = response?.data?.items
                if (items != null) {
                    // In this branch startTime holds the ticket item id, not a time.
                    val ticketId = startTime
                    // An event is posted only when some item has that id and is available. A
                    // matching item that is not available does not count.
                    val hasTicket = items.any { it.itemId == ticketId && it.available }
                    if (hasTicket) {
                        val event = GiftGuideEvent(
                            GiftMessageType.GIFT_CAMPAIGN_25_FEST_TICKET_RECV,
                            target as GiftGuideMessage,
                            null,
                        )
                        // The event carries the GiftGuideMessage taken from target, with null as
                        // its third argument.
                        EventBus14.getDefault().post(event)
                    }
                }
                TraceLogger.end("GiftGuideWidgetViewModel@3b0.handleLiveFestEoyVoteGuide$subscription$1")
            }
            // This is the error path of the course refresh. It only logs a failed unlock with
            // startTime and leaves the page state unchanged; t is not read.
            9 -> {
                // PcsCourseDetailVM.fetchCourseDetailAfterBuy$2
                TraceLogger.begin("PcsCourseDetailVM@bb7.fetchCourseDetailAfterBuy$2")
                (target as PcsCourseDetailVM).logUnlockBenefit(startTime, false)
                TraceLogger.end("PcsCourseDetailVM@bb7.fetchCourseDetailAfterBuy$2")
            }
            // startTime is handed to onPollEnded as is, and t is not read.
            10 -> {
                // PollApiTryModeProxy.endCustomPoll$1
                TraceLogger.begin("PollApiTryModeProxy@a99e.endCustomPoll$1")
                (target as PollController).onPollEnded(startTime)
                TraceLogger.end("PollApiTryModeProxy@a99e.endCustomPoll$1")
            }
            11 -> {
                // CaptureImageUploadController.upload$3
                TraceLogger.begin("CaptureImageUploadController@8178.upload$3")
                // The uploading flag on target is cleared before the failure is logged with its
                // message and duration, and before onUploadFailed runs.
                val throwable = t as Throwable
                (target as CaptureImageUploadController).uploading = false
                val duration = System.currentTimeMillis() - startTime
                Logger20.info(
                    "CaptureImageUploadController",
                    "upload error msg:${throwable.message} duration:$duration"
                )
                val data = JSONObject()
                if (throwable is ApiErrorResponse) {
                    JsonUtils9.safePut("error_code", throwable.errorCode, data)
                } else {
                    JsonUtils9.safePutInt(-1, "error_code", data)
                }
                JsonUtils9.safePutString("error_msg", throwable.message, data)
                (target as CaptureImageUploadController).onUploadFailed()
                TraceLogger.end("CaptureImageUploadController@8178.upload$3")
            }
            12 -> {
                // LiveBroadcastFragment.requestMergeApiData$2
                TraceLogger.begin("LiveBroadcastFragment@d956.requestMergeApiData$2")
                // A null response still posts a MergeApiResponseEvent, with null data, status code
                // 0 and a null message. startTime travels inside RoomCreatorOtherInfo next to the
                // status fields.
                val response = t as BaseResponse<RoomCreatorBizInfoResponse.BizInfoData>?
                (target as LiveBroadcastFragment).getDataChannel().post(
                    MergeApiResponseEvent::class.java,
                    RoomCreatorBizInfoRecord(
                        response?.data,
                        RoomCreatorOtherInfo(
                            response?.statusCode ?: 0,
                            startTime,
                            response?.statusMessage,
                            null,
                        ),
                    ),
                )
                TraceLogger.end("LiveBroadcastFragment@d956.requestMergeApiData$2")
            }
            13 -> {
                // LiveBroadcastFragment.requestMergeApiData$3
                TraceLogger.begin("LiveBroadcastFragment@d956.requestMergeApiData$3")
                // Failure posts the separate MergeApiResponseFailEvent class, carrying -100 as the
                // code, startTime, an empty message and the throwable. Listeners therefore receive
                // failures under a different key from successes.
                val throwable = t as Throwable
                (target as LiveBroadcastFragment).getDataChannel().post(
                    MergeApiResponseFailEvent::class.java,
                    RoomCreatorOtherInfo(-100, startTime, "", throwable),
                )
                TraceLogger.end("LiveBroadcastFragment@d956.requestMergeApiData$3")
            }
            14 -> {
                // FansClubPreloadTaskPagePresenter.obtainJoinFansTaskInfo$dispose$1
                TraceLogger.begin("FansClubPreloadTaskPagePresenter@d943.obtainJoinFansTaskInfo$dispose$1")
                val duration = System.currentTimeMillis() - startTime
                (target as JoinPreloadSession).taskInfoResult = Pair(1, t ?: "")
                // The third argument is the constant 0 whatever value arrived, and the duration is
                // measured from startTime.
                FansClubEventReporter.reportApiResult(
                    "/webcast/privilege/fans_get_task_info/mock",
                    200,
                    0,
                    duration
                )
                (target as JoinPreloadSession).dispatchResult()
                TraceLogger.end("FansClubPreloadTaskPagePresenter@d943.obtainJoinFansTaskInfo$dispose$1")
            }
            15 -> {
                // FansClubPreloadTaskPagePresenter.obtainJoinFansTaskInfo$dispose$2
                TraceLogger.begin("FansClubPreloadTaskPagePresenter@d943.obtainJoinFansTaskInfo$dispose$2")
                // The failure Pair(2, "") is stored for every throwable, while the report below
                // runs only for NetworkException.
                val throwable = t as Throwable
                val duration = System.currentTimeMillis() - startTime
                (target as JoinPreloadSession).taskInfoResult = Pair(2, "")
                if (throwable is NetworkException) {
                    FansClubEventReporter.reportApiError(
                        "/webcast/privilege/fans_get_task_info/mock",
                        throwable,
                        duration
                    )
                }
                TraceLogger.end("FansClubPreloadTaskPagePresenter@d943.obtainJoinFansTaskInfo$dispose$2")
            }
            16 -> {
                // FansClubJoinDialogV1.initFansEntrance$dispose$1
                TraceLogger.begin("FansClubJoinDialogV1@a08b.initFansEntrance$dispose$1")
                // A null response is accepted. The count falls back to -1 and the banner to null.
                val response = t as BaseResponse<FansGetTaskInfoResponse.Data>?
                val duration = System.currentTimeMillis() - startTime
                FansClubEventReporter.reportApiResult(
                    "/webcast/privilege/fans_get_task_info/",
                    200,
                    response?.statusCode ?: 0,
                    duration
                )
                val dialog = target as FansClubJoinDialogV1
                // The block below runs only for a count of 0 or more, so the -1 fallback leaves
                // the count layout and text untouched.
                dialog.anchorFansCount = response?.data?.anchorFansCount ?: -1L
                if (dialog.anchorFansCount >= 0L) {
                    val layout = dialog.fansCountLayout
                    if (layout != null) {
                        ViewUtils2.setVisibility(0, layout)
                    }
                    // The plain decimal string is prepared first, so an exception from formatCount
                    // still leaves readable text. For example, 12345 stays "12345".
                    var formattedCount = (target as FansClubJoinDialogV1).anchorFansCount.toString()
                    try {
                        val d = target as FansClubJoinDialogV1
                        formattedCount = d.formatCount(d.anchorFansCount)
                    } catch (ignored: Exception) {
                    }
                    val d = target as FansClubJoinDialogV1
                    // The count also sets the quantity for the plural lookup, and the formatted
                    // string is passed as its argument. The text is set only when fansCountView is
                    // non-null.
                    d.fansCountView?.setText(
                        ResourceUtils4.getQuantityString(
                            R.plurals.m1,
                            d.anchorFansCount.toInt(),
                            formattedCount
                        ),
                    )
                }
                // showBanner runs only while the dialog's stored banner is null. The field is then
                // set from the response, so once a non-null banner is stored, later deliveries
                // skip showBanner. A null banner in the response keeps showBanner eligible.
                val bannerState = (target as FansClubJoinDialogV1).fansClubBanner
                if (bannerState == null) {
                    (target as FansClubJoinDialogV1).showBanner(response?.data?.fansClubBanner, true)
                }
                (target as FansClubJoinDialogV1).fansClubBanner = response?.data?.fansClubBanner
                TraceLogger.end("FansClubJoinDialogV1@a08b.initFansEntrance$dispose$1")
            }
            17 -> {
                // Reports a captcha check that got no response
                val captcha = target as CaptchaPresenter
                // This branch has no trace markers. startTime is the captcha check id sent to the
                // API below, and t is not read.
                val id = startTime
                // The block runs only when no captcha response was recorded. responseReceived is
                // reset to false after the check in either case, so each run judges only responses
                // flagged since the previous run.
                if (!captcha.widget.responseReceived) {
                    // Failure is first published on the global channel. Then the host captcha is
                    // dismissed, the widget is flagged as failed, and its pause-time channel is
                    // reset to 0, all before the check request is sent.
                    DataChannelGlobal.instance.update(
                        CaptchaCheckFailedChannel::class.java, true
                    )
                    ServiceLocator.getService(IHostUser::class.java).dismissCaptcha()
                    captcha.widget.checkFailed = true
                    captcha.widget.dataChannel.put(
                        CaptchaLivePauseTimeChannel::class.java, 0L
                    )
                    ServiceLocator4.getInstance()
                    // The request sends the id, the room id and true. It is mapped through
                    // ResponseMapper2 and bound to the widget's fragment lifecycle, and its result
                    // and error go to CaptchaResultConsumer and CaptchaErrorConsumer with the
                    // shown tags.
                    ServiceLocator4.createApi(LiveCaptchaCheckApi::class.java)
                        .getCaptchaCheckResponse(
                            id,
                            captcha.widget.room.id,
                            true,
                        ).applyTransformer(ResponseMapper2()).applyTransformer(
                            FragmentLifecycleTransformer.bindTo(
                                captcha.widget.fragment
                            ),
                        ).listen(CaptchaResultConsumer(3), CaptchaErrorConsumer(45))
                    // resultReported guards the popup result event, so this branch sends it only
                    // while the flag is unset and then sets the flag.
                    if (!captcha.widget.resultReported) {
                        val evt = EventFactory.create("livesdk_captcha_popup_result")
                        evt.withDataChannel(captcha.widget.dataChannel)
                        // In these put calls the value comes first and the key second. Both
                        // durations are whole seconds. The first subtracts the room's createTime
                        // from the current time divided by 1000. The second divides a millisecond
                        // difference by 1000, so a popup shown 7500 ms ago gives 7.
                        evt.put(
                            (System.currentTimeMillis() / 1000L) - captcha.widget.room.createTime,
                            "duration_after_live_take",
                        )
                        evt.put(
                            ((System.currentTimeMillis() - captcha.widget.popupShowTime) / 1000L),
                            "duration_after_popup",
                        )
                        evt.put("fail", "result")
                        evt.put("no_response", "failure_reason")
                        evt.send()
                        captcha.widget.resultReported = true
                        captcha.widget.resultFailed = true
                        // Both widget flags are set before the listener, if present, is finished
                        // with true and true.
                        captcha.resultListener?.finish(true, true)
                    }
                }
                captcha.widget.responseReceived = false
            }
            18 -> {
                // LiveDummyFastPresenter$registerRxBus$1
                TraceLogger.begin("LiveDummyFastPresenter@e1b8.registerRxBus$1")
                val evt = t as GiftListEvent
                val presenter = target as DummyFastGiftPresenter
                val roomId = evt.roomId
                // An event with room id 0 matches any presenter. Otherwise it must carry the room
                // id held in startTime: with startTime 42, events for rooms 0 and 42 pass and room
                // 7 is dropped. When fast gift settings are enabled, a gift already held as
                // currentGift blocks the new one.
                if ((roomId == 0L || startTime == roomId) &&
                    (!FastGiftSettings.isEnabled() || presenter.currentGift == null)
                ) {
                    presenter.showGift(
                        GiftManager.inst().findGiftById(evt.giftId),
                        evt.source,
                        evt.extra,
                    )
                }
                TraceLogger.end("LiveDummyFastPresenter@e1b8.registerRxBus$1")
            }
            19 -> {
                // LiveNewFastPresenter$registerRxBus$1
                TraceLogger.begin("LiveNewFastPresenter@a60e.registerRxBus$1")
                val evt = t as GiftListEvent
                val presenter = target as NewFastGiftPresenter
                val roomId = evt.roomId
                // This applies the same room and current-gift filter as branch 18, and logs the
                // event before the gift is looked up and shown.
                if ((roomId == 0L || startTime == roomId) &&
                    (!FastGiftSettings.isEnabled() || presenter.currentGift == null)
                ) {
                    Logger20.info("LiveNewFastPresenter", "onGiftList, event = $evt")
                    presenter.showGift(
                        GiftManager.inst().findGiftById(evt.giftId),
                        evt.source,
                        evt.extra,
                    )
                }
                TraceLogger.end("LiveNewFastPresenter@a60e.registerRxBus$1")
            }
            20 -> {
                // SuperFansGoalViewModel.getSuperFansGoalInfo$dispose$1
                TraceLogger.begin("SuperFansGoalViewModel@cce5.getSuperFansGoalInfo$dispose$1")
                val response = t as BaseResponse<GetSubGoalResponse.Data>?
                val duration = System.currentTimeMillis() - startTime
                // Both the report and onSuccess need non-null data. A null response or null data
                // calls neither of them, and onFailure is not called either.
                if (response?.data != null) {
                    FansClubEventReporter.reportApiResult(
                        "/webcast/sub/goal/get/",
                        0,
                        response.statusCode,
                        duration
                    )
                    (target as GoalCallback).onSuccess(response.data)
                }
                TraceLogger.end("SuperFansGoalViewModel@cce5.getSuperFansGoalInfo$dispose$1")
            }
            21 -> {
                // SuperFansGoalViewModel.getSuperFansGoalInfo$dispose$2
                TraceLogger.begin("SuperFansGoalViewModel@cce5.getSuperFansGoalInfo$dispose$2")
                val throwable = t as Throwable
                // Only NetworkException is reported, but onFailure runs for every throwable.
                if (throwable is NetworkException) {
                    FansClubEventReporter.reportApiError(
                        "/webcast/sub/goal/get/",
                        throwable,
                        System.currentTimeMillis() - startTime,
                    )
                }
                (target as GoalCallback).onFailure()
                TraceLogger.end("SuperFansGoalViewModel@cce5.getSuperFansGoalInfo$dispose$2")
            }
            22 -> {
                // FansClubViewModel.requestFansTaskInfo$dispose$2
                TraceLogger.begin("FansClubViewModel@394b.requestFansTaskInfo$dispose$2")
                val throwable = t as Throwable
                val duration = System.currentTimeMillis() - startTime
                // The flag is computed once and reused in the fallback branch of the when below.
                val isNetworkError = throwable is NetworkException
                if (isNetworkError) {
                    FansClubEventReporter.reportApiError(
                        "/webcast/privilege/fans_get_task_info/",
                        throwable as NetworkException,
                        duration,
                    )
                }
                // The duration is converted to Int for the event. In this branch target is the
                // Room whose id becomes room_id.
                val durationInt = duration.toInt()
                val roomId = (target as Room).id.toString()
                val evt = EventFactory.create("livesdk_fetch_fans_task_complete")
                evt.appendCommonParams()
                // The first matching class sets error_type. A throwable that matches none of the
                // three listed classes goes to the fallback, which tests NetworkException, then
                // NetworkUnavailableException, and last uses the class name.
                when (throwable) {
                    is ApiExceptionWithXTtLogId -> {
                        evt.put("custom_api_error", "error_type")
                        evt.put(throwable.errorCode, "errorCode")
                        evt.put(throwable.errorMsg, "error_msg")
                        evt.put(throwable.xTtLogId, "log_id")
                    }
                    is ApiException2 -> {
                        evt.put("api_error", "error_type")
                        evt.put(throwable.errorCode, "errorCode")
                        evt.put(throwable.errorMsg, "error_msg")
                        evt.put(throwable.logId, "log_id")
                    }
                    is CronetException -> {
                        evt.put("net_error", "error_type")
                        evt.put(throwable.cronetError, "errorCode")
                        evt.put(throwable.message, "error_msg")
                    }
                    else -> {
                        if (isNetworkError) {
                            evt.put("cronet_io_error", "error_type")
                            // -2 marks a NetworkException that matched none of the three named
                            // exception classes.
                            evt.put(-2, "errorCode")
                            evt.put(throwable.message, "error_msg")
                        } else if (throwable is NetworkUnavailableException) {
                            evt.put("net_not_available_error", "error_type")
                            ResourceUtils4.getContext()
                            val errorCode = try {
                                // errorCode is -4 when the state checker returns true, and -3 when
                                // it returns false or throws.
                                if (NetworkStateChecker.shared.check()) -4 else -3
                            } catch (e: Exception) {
                                -3
                            }
                            evt.put(errorCode, "errorCode")
                            evt.put(throwable.message, "error_msg")
                        } else {
                            // canonicalName returns null for anonymous and local classes, so
                            // error_type can be null here.
                            evt.put(throwable::class.java.canonicalName, "error_type")
                            evt.put(-1, "errorCode")
                            evt.put(throwable.message, "error_msg")
                        }
                    }
                }
                // success is always 0 because this branch handles only failures. The common fields
                // are added after the error fields, and the event is sent once per failure.
                evt.put(0, "success")
                evt.put(durationInt, "duration")
                evt.put(roomId, "room_id")
                evt.send()
                TraceLogger.end("FansClubViewModel@394b.requestFansTaskInfo$dispose$2")
            }
        }
    }
}
