/*
 * Routes one incoming value to one of twelve unrelated handlers, chosen by the index fixed at
 * construction. Each branch casts the three captured slots to the types that its handler needs, so
 * whoever builds an instance must fill the slots in the order that branch reads them. Every branch
 * wraps its work in TraceLogger.begin and end calls with the same label. Some branches dispose a
 * subscription kept in a ValueBox once the response is handled, and the last two hand a result to
 * a waiting thread through a CountDownLatch. An index outside 0..11 does nothing.
 */
package Y

import app.ui.AnchorDialogHost
import app.ui.BooleanHolder
import app.ui.ChatMessage3
import common.Consumer2
import common.Disposable
import app.ui.ElapsedTime
import app.ui.LiveEventFactory
import app.ui.Logger26
import common.MuteTheirPostsManager
import app.ui.PageStayMonitor
import app.ui.PublicScreenPresenter
import app.ui.ScenePageHost
import app.ui.ServiceLocator26
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ApiResponse

import android.app.Activity
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleEnd
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.grouplive.assem.mvpseat.GroupLiveMvpSeatAssem
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.PerceptionMessage
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.plugin.PluginService

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.AwS395S0200000_1

import alrelin.api.perception.ViolationStatusResponse
import alrelin.linkmic.controller.ChangeStateReq
import alrelin.linkmic.controller.ChangeStateResp

/**
 * Consumer shared by several callers; [index] selects which captured callback runs.
 */
class SwitchConsumer(
    var capture0: Any?,var capture1: Any?,var capture2: Any?,
    val index: Int
): Consumer2 {
    /**
     * p0 is the emitted value and its type depends on the branch. If a slot or p0 holds the wrong
     * type for the chosen index, that branch throws ClassCastException before its end trace call
     * runs.
     */
    override fun accept(p0: Any?) {
        when(index) {
            0 -> {
                TraceLogger.begin("PluginService@95b4.prefetchABSettings$1")
                // The response is applied to the prefetched config first and only then passed to
                // the callback in capture1. The Disposable boxed in capture2 is disposed after
                // both calls, so the subscription stops after its first response. If the box holds
                // null, the safe call skips the disposal.
                val p = (p0 as ApiResponse)
                (capture0 as PluginService).processPrefetchedAbConfig(p)
                (capture0 as PluginService).processCallback(p,(capture1 as (ApiResponse) -> Unit))
                (((capture2 as ValueBox<Any?>).element) as Disposable?)?.dispose()
                TraceLogger.end("PluginService@95b4.prefetchABSettings$1")
            }
            1 -> {
                val basePublicScreenPresenter=(capture0 as PublicScreenPresenter)
                val fakeChatMessage=(capture1 as ChatMessage3)
                val chatMessage=(capture2 as ChatMessage)
                TraceLogger.begin("PublicScreenPresenter@c5a7.updateFilterMessage$1L")
                // Both flags are set before updateMessage, so the public screen gets the updated
                // message in a single call. The fake message's token picks the entry to replace,
                // within the room taken from the presenter's context.
                fakeChatMessage.sender.flagged = true
                chatMessage.communityflaggedStatus = 2
                ServiceLocator26.getService(IPublicScreenService::class.java)
                    .updateMessage(basePublicScreenPresenter.presenterContext.roomId, fakeChatMessage.token, chatMessage)
                TraceLogger.end("PublicScreenPresenter@c5a7.updateFilterMessage$1L")
            }
            2 -> {
                // This branch ignores p0. The callback gets false before the success notice is
                // shown. Note that capture2 is passed as the Activity and capture1 as the
                // Fragment, and either one may be null.
                TraceLogger.begin("MuteTheirPostsManager@e4c1.unmutePosts\$d$3")
                (capture0 as (Boolean) -> Unit).invoke(false)
                MuteTheirPostsManager.showMuteSuccess(
                    capture2 as Activity?,
                    capture1 as Fragment?
                )
                TraceLogger.end("MuteTheirPostsManager@e4c1.unmutePosts\$d$3")
            }
            3 -> {
                // Branches 3 and 4 run the same call and differ only in their trace labels. Both
                // ignore p0.
                TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.initObservers$1$3$1")
                (capture0 as GroupLiveMvpSeatAssem).settleCompetition((capture1 as CompetitionSettleEnd),(capture2 as View))
                TraceLogger.end("GroupLiveMvpSeatAssem@92f0.initObservers$1$3$1")
            }
            4 -> {
                TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.initObservers$1$3$2")
                (capture0 as GroupLiveMvpSeatAssem).settleCompetition((capture1 as CompetitionSettleEnd),(capture2 as View))
                TraceLogger.end("GroupLiveMvpSeatAssem@92f0.initObservers$1$3$2")
            }
            5 -> {
                TraceLogger.begin("PlaylistManageRepo@fa57.addVideoToPlaylist$1")
                val response=(p0 as BaseResponse)
                // A status_code of 0 calls the success callback in capture0. Any other code wraps
                // response.message in an Exception and passes it to capture1. Both callbacks are
                // nullable, so a missing one is skipped. The subscription in capture2 is disposed
                // in either case.
                if (response.status_code == 0) {
                    (capture0 as (() -> Unit)?)?.invoke()
                } else {
                    (capture1 as ((Exception) -> Unit)?)?.invoke(Exception(response.message))
                }
                (((capture2 as ValueBox<Any?>).element) as Disposable?)?.dispose()
                TraceLogger.end("PlaylistManageRepo@fa57.addVideoToPlaylist$1")
            }
            6 -> {
                TraceLogger.begin("CompetitionAnchorLauncher@ecb7.checkValidation$2")
                val response=(p0 as com.bytedance.android.live.network.response.BaseResponse<out ViolationStatusResponse.ResponseData>)
                val widget=(capture1 as LiveWidget?)
                // data may be null. In that case the dialog, event and toast are all null, but
                // showDialog still runs. A null widget also makes the context and data channel
                // null. capture0 is not read here, and capture2 always gets true after the dialog
                // call, whatever the response held.
                val it = response.data
                val perceptionMessage = PerceptionMessage()
                perceptionMessage.dialog = it?.perceptionDialog
                perceptionMessage.publicEventInfo = it?.punishEvent
                perceptionMessage.toast = it?.perceptionToast
                ServiceLocator26.getService(IBroadcastService::class.java)
                    .showDialog(widget?.context, perceptionMessage, widget?.dataChannel, null)
                (capture2 as ((Boolean) -> Unit)?)?.invoke(true)
                TraceLogger.end("CompetitionAnchorLauncher@ecb7.checkValidation$2")
            }
            7 -> {
                TraceLogger.begin("GameLinkV2GuestPresenter@40ad.changeState$1")
                val baseResponse=(p0 as com.bytedance.android.live.network.response.BaseResponse<out ChangeStateResp>?)
                // Success needs both a non-null response and data.result equal to 1. For example,
                // a null response, null data or a result of 0 all give false. The callback gets
                // this outcome before the event is built.
                val resultSucceed=baseResponse != null && baseResponse.data?.result == 1
                val capture0=(capture0 as ((Boolean) -> Unit)?)
                capture0?.invoke(resultSucceed)
                val capture1=(capture1 as AnchorDialogHost)
                val stateType = (capture2 as ChangeStateReq).stateType
                // When the response is null, the error code is reported as 0.
                val errorCode = baseResponse?.statusCode ?: 0
                // The event is created through the sampling setting, so only a sampled share of
                // results is reported.
                var event = LiveEventFactory.createEventWithSample(
                    "change_state_result",
                    LiveLogSampleConfigSetting.getSAMPLE_10()
                )
                event.putValue(stateType, "state_type")
                // logged as 1 or 0
                event.putValue(if (resultSucceed) 1 else 0, "is_succeed")
                event.putValue(errorCode, "error_code")
                event.putValue("", "error_msg")
                // link_id is null when no link room or RTC user info is present.
                event.putValue(capture1.maskCallbacks.getLinkRoom()?.rtcUserInfo?.linkMicId, "link_id")
                // Channel globals are attached before report, so the sent event includes them.
                event.setChannelGlobals()
                event.report()
                TraceLogger.end("GameLinkV2GuestPresenter@40ad.changeState$1")
            }
            8 -> {
                TraceLogger.begin("MultiImageLoader@b38b.loadMultiImages$2")
                val bitmaps=(p0 as List<*>?)
                try {
                    val result: MutableList<Bitmap?> = ArrayList()
                    // indexMap gives, for each output position i, a position in the loaded
                    // bitmaps. The result always has as many entries as indexMap. For example,
                    // indexMap [2, -1, 0] with bitmaps [A, B] gives [null, null, A], because 2 is
                    // out of range and -1 means empty.
                    val indexMap=(capture0 as Array<Int>)
                    indexMap.forEachIndexed { i, index ->
                        if (bitmaps!!.size > index && index != -1) {
                            result.add(i, bitmaps[index] as Bitmap?)
                        } else {
                            result.add(i, null)
                        }
                    }
                    (capture1 as (List<Bitmap?>) -> Unit).invoke(result)
                } catch (e: java.lang.Exception) {
                    // Any exception in the block goes to capture2 instead of capture1. That
                    // includes a null bitmaps list hitting !! or an element that is not a Bitmap.
                    Logger26.error(
                        "load images error onNext cost X ms")
                    (capture2 as (java.lang.Exception) -> Unit).invoke(e)
                }
                TraceLogger.end("MultiImageLoader@b38b.loadMultiImages$2")
            }
            9 -> {
                TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs$3")
                // p0 is the page host. It is monitored with the string box in capture2 and an
                // AwS395S0200000_1 built from the float box, the elapsed time and 60.
                val it=(p0 as ScenePageHost)
                PageStayMonitor.monitor(
                    (capture2 as ValueBox<String>), it,
                    AwS395S0200000_1(
                        (capture0 as ValueBox<Float?>),
                        (capture1 as ElapsedTime),
                        60
                    )
                )
                TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs$3")
            }
            10 -> {
                TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$1$1");
                // The flag is set only for a non-null result, but the value box is written even
                // when p0 is null. countDown comes last, so a thread that returns from await on
                // the latch sees both writes.
                if (p0 != null) {
                    Logger26.info(
                        "PortalLeaf",
                        "loadCoverSuccess"
                    )
                    (capture0 as BooleanHolder)!!.element = true
                }
                (capture1 as ValueBox<Any?>)!!.element = p0
                (capture2 as CountDownLatch)!!.countDown()
                TraceLogger.end("PortalLeaf@b89.notifyPortal$4$1$1")
            }
            11 -> {
                TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$2$1")
                // Same steps as branch 10, with its own log text. Each load counts the shared
                // latch down once.
                if (p0 != null) {
                    Logger26.info(
                        "PortalLeaf",
                        "loadAvartarSuccess"
                    )
                    (capture0 as BooleanHolder)!!.element = true
                }
                (capture1 as ValueBox<Any?>)!!.element = p0
                (capture2 as CountDownLatch)!!.countDown()
                TraceLogger.end("PortalLeaf@b89.notifyPortal$4$2$1")
            }
        }
    }
}
