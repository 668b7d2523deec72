package Y

import X.Callback17
import X.Consumer2
import X.ErrorUtilsKt
import X.EventSender2
import X.FansClubEntranceWidget
import X.FansResubscribeConfig
import X.LiveUtilsKt
import X.MapUtilsKt
import X.NetworkStatusHolder
import X.OutreachGsonHolder
import X.PairMapUtils
import X.PurchaseListener
import X.Resumable
import X.ResumeResult
import X.ServiceLocator26
import X.StringBuilderUtils
import X.SubscriptionReporter2
import X.SuperFanContractCallback
import X.SuperFanTracker
import X.TimeUtils5
import X.TraceLogger
import X.ValueBox

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.treasurebox.TreasureBoxService
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxViewModel
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS411S0200000_17

import org.json.JSONObject

import alrelin.api.fans.CreateSuperFanContractResult
import alrelin.api.fans.SuperFanCancelContractResult
import alrelin.api.fans.SuperFanRecoverResponse

import webcast.api.envelope.RevenuePermissionResponse

open class TreasureFansConsumer(
    var primary: Any?,
    var secondary: Any?,
    var sourceId: String?,
    var startTime: Long,
    val switchId: Int
) : Consumer2 {

    final override fun accept(o: Any?) {
        when (switchId) {
            0 -> {
                // requestPermission$1 (TreasureBoxService)
                TraceLogger.begin("TreasureBoxService@5211.requestPermission\$1")
                val response = o as BaseResponse<RevenuePermissionResponse.ResponseData>
                TreasureBoxService.handlePermissionResponse(
                    secondary as DataChannel?,
                    response.data,
                    sourceId,
                    startTime,
                    response.statusCode,
                    response.logId,
                    true
                )
                TraceLogger.end("TreasureBoxService@5211.requestPermission\$1")
            }
            1 -> {
                // requestPermission$2 (TreasureBoxService error)
                TraceLogger.begin("TreasureBoxService@5211.requestPermission\$2")
                val throwable = o as Throwable
                TreasureBoxService.handlePermissionError(secondary as DataChannel?, sourceId, startTime, throwable, true)
                TraceLogger.end("TreasureBoxService@5211.requestPermission\$2")
            }
            2 -> {
                // tryRecoverContract$response$1$result$1
                TraceLogger.begin("FansResubscribeStrategy@14ed.tryRecoverContract\$response\$1\$result\$1")
                val response = o as BaseResponse<SuperFanRecoverResponse.RecoverContractInAppResult>
                val continuation = primary as Resumable<Any?>
                continuation.resumeWith(ResumeResult(response))
                val contractId = response.data?.contractId ?: ""
                val networkStatus = NetworkStatusHolder.buildNetworkInfo((secondary as FansResubscribeConfig).networkParams)
                SubscriptionReporter2.reportCreateOrderStart(true, contractId, "recover_sub", sourceId, networkStatus, null)
                val duration = System.currentTimeMillis() - startTime
                SubscriptionReporter2.reportCreateOrderSuccess(true, contractId, duration, "recover_sub", sourceId, networkStatus, 0, null)
                SubscriptionReporter2.reportCreateIapOrderStart(true, contractId, "recover_sub", sourceId, networkStatus, null)
                TraceLogger.end("FansResubscribeStrategy@14ed.tryRecoverContract\$response\$1\$result\$1")
            }
            3 -> {
                // FansClubAnchorEntranceController$7$2
                TraceLogger.begin("FansClubAnchorEntranceController@473.<init>\$7\$2")
                if (!TextUtils.isEmpty(sourceId)) {
                    val ctx = (primary as View).context
                    if (ctx != null) {
                        ServiceLocator26.getService(IActionHandlerService::class.java).handle(ctx, sourceId)
                    }
                } else {
                    if (startTime == 0L) {
                        (secondary as FansClubEntranceWidget).onAnchorGuideClick(primary as View)
                    } else {
                        FansClubEntranceWidget.onEntranceClick(primary as View)
                    }
                }
                TraceLogger.end("FansClubAnchorEntranceController@473.<init>\$7\$2")
            }
            4 -> {
                // sendStock$disposable$2 (TreasureBoxViewModel)
                TraceLogger.begin("TreasureBoxViewModel@647f.sendStock\$disposable\$2")
                val response = o as BaseResponse<CreateSuperFanContractResult>
                val resultData = response.data
                var logId = ""
                if (resultData?.customerr != null) {
                    val errCode = resultData.customerr?.errCode ?: 0
                    val customError = GsonProtectorUtils.fromJson(
                        OutreachGsonHolder.customGson,
                        GsonProtectorUtils.toJson(OutreachGsonHolder.customGson, resultData.customerr),
                        CustomErrorExtra::class.java
                    )
                    ServiceLocator26.getService(IWalletService::class.java)
                        .walletException()
                        .handleCustomError(
                            (primary as TreasureBoxViewModel).fragmentHolder?.contextRef?.get() as Context?,
                            customError,
                            errCode,
                            true
                        )
                    (secondary as Callback17).onFailure("recharge custom error")
                    val dc = (primary as TreasureBoxViewModel).dataChannel
                    val duration = (System.currentTimeMillis() - startTime).toInt()
                    val params = MapUtilsKt.mapOfPairs(
                        arrayOf(
                            Pair("error_code", errCode.toString()),
                            Pair("log_id", response.logId ?: logId),
                            Pair("detail_error_code", errCode.toString()),
                            Pair("detail_error_msg", "RechargeCustomError")
                        )
                    )
                    SuperFanTracker.reportPaymentDetail(dc, "0", "treasure_box_in_store", sourceId, duration, false, "", params)
                } else {
                    val envelope = resultData?.envelopeInfo
                    if (envelope != null) {
                        val vm = primary as TreasureBoxViewModel
                        val envelopeJson = JSONObject(GsonProtectorUtils.toJson(OutreachGsonHolder.defaultGson, envelope))
                        val urls = envelope.sendUserAvatar?.urls
                        envelopeJson.put("send_user_avatar_url", urls?.let { ListProtector.get(it, 0) } ?: "")
                        val room = vm.dataChannel?.query(RoomChannel::class.java) as Room?
                        envelopeJson.put("envelope_room_id", room?.idStr ?: logId)
                        envelopeJson.put("send_time", TimeUtils5.currentTime())
                        val payload = JSONObject()
                        payload.put("envelope_info", envelopeJson)
                        payload.put("display", 1)
                        EventSender2.dispatchEvent("liveGoldenEnvelopeCreate", payload, System.currentTimeMillis(), false)
                        (secondary as Callback17).onSuccess(envelope)
                        val dc2 = (primary as TreasureBoxViewModel).dataChannel
                        val duration2 = (System.currentTimeMillis() - startTime).toInt()
                        SuperFanTracker.reportPaymentDetail(dc2, "0", "treasure_box_in_store", sourceId, duration2, true, "", null)
                    } else {
                        LiveUtilsKt.runOnMainThread(AFwS193S0000000_17.`get$arr$`(129))
                        (secondary as Callback17).onFailure("envelopInfo is null")
                        val dc3 = (primary as TreasureBoxViewModel).dataChannel
                        val duration3 = (System.currentTimeMillis() - startTime).toInt()
                        SuperFanTracker.reportPaymentDetail(dc3, "0", "treasure_box_in_store", sourceId, duration3, false, "", null)
                    }
                }
                TraceLogger.end("TreasureBoxViewModel@647f.sendStock\$disposable\$2")
            }
            5 -> {
                // sendStock$disposable$3 (TreasureBoxViewModel)
                TraceLogger.begin("TreasureBoxViewModel@647f.sendStock\$disposable\$3")
                val throwable = o as Throwable
                LiveUtilsKt.runOnMainThread(
                    AwS411S0200000_17(
                        secondary as TreasureBoxViewModel,
                        throwable,
                        49
                    )
                )
                (primary as Callback17).onFailure(
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append(ErrorUtilsKt.extractMessage(throwable) ?: "")
                            .append(' ')
                            .append(throwable)
                    )
                )
                val dc = (secondary as TreasureBoxViewModel).dataChannel
                val duration = (System.currentTimeMillis() - startTime).toInt()
                SuperFanTracker.reportPaymentDetail(
                    dc,
                    "0",
                    "treasure_box_in_store",
                    sourceId,
                    duration,
                    false,
                    "",
                    SuperFanTracker.buildErrorParams(throwable)
                )
                TraceLogger.end("TreasureBoxViewModel@647f.sendStock\$disposable\$3")
            }
            6 -> {
                // cancelRenewal$1 (SuperFanViewModel)
                TraceLogger.begin("SuperFanViewModel@dada.cancelRenewal\$1")
                val response = o as BaseResponse<SuperFanCancelContractResult>
                if (response.data?.status == 1) {
                    EventSender2.dispatchEvent("live_super_fan_cancel_success", null, System.currentTimeMillis(), false)
                    (primary as PurchaseListener).onSuccess()
                    val dc = (secondary as SuperFanViewModel).dataChannel
                    val duration = (System.currentTimeMillis() - startTime).toInt()
                    SuperFanTracker.reportPaymentDetail(dc, "1", "cancel", sourceId, duration, true, "", null)
                } else {
                    LiveUtilsKt.runOnMainThread(AFwS193S0000000_17.`get$arr$`(136))
                    (primary as PurchaseListener).onFailure()
                    val dc2 = (secondary as SuperFanViewModel).dataChannel
                    val duration2 = (System.currentTimeMillis() - startTime).toInt()
                    SuperFanTracker.reportPaymentDetail(dc2, "1", "cancel", sourceId, duration2, false, "",
                        PairMapUtils.mapOfPair(Pair("log_id", response.logId ?: ""))
                    )
                }
                TraceLogger.end("SuperFanViewModel@dada.cancelRenewal\$1")
            }
            7 -> {
                // cancelRenewal$2 (SuperFanViewModel error)
                TraceLogger.begin("SuperFanViewModel@dada.cancelRenewal\$2")
                val throwable = o as Throwable
                LiveUtilsKt.runOnMainThread(
                    AwS411S0200000_17(
                        secondary as SuperFanViewModel,
                        throwable,
                        56
                    )
                )
                (primary as PurchaseListener).onFailure()
                val dc = (secondary as SuperFanViewModel).dataChannel
                val duration = (System.currentTimeMillis() - startTime).toInt()
                SuperFanTracker.reportPaymentDetail(dc, "1", "cancel", sourceId, duration, false, "",
                    SuperFanTracker.buildErrorParams(throwable)
                )
                TraceLogger.end("SuperFanViewModel@dada.cancelRenewal\$2")
            }
            8 -> {
                // showAdvancedDialog$2 (LiveBroadcastFragment)
                TraceLogger.begin("LiveBroadcastFragment@d956.showAdvancedDialog$2")
                val response = o as BaseResponse<AnchorPreFinishData>
                (primary as LiveBroadcastFragment).handleLiveFinish(
                    (secondary as ValueBox<*>).element as String?,
                    sourceId,
                    startTime,
                    response.data
                )
                TraceLogger.end("LiveBroadcastFragment@d956.showAdvancedDialog$2")
            }
            9 -> {
                // showAdvancedDialog$4 (LiveBroadcastFragment)
                TraceLogger.begin("LiveBroadcastFragment@d956.showAdvancedDialog$4")
                val response = o as BaseResponse<AnchorPreFinishData>
                (primary as LiveBroadcastFragment).handleLiveFinish(
                    (secondary as ValueBox<*>).element as String?,
                    sourceId,
                    startTime,
                    response.data
                )
                TraceLogger.end("LiveBroadcastFragment@d956.showAdvancedDialog$4")
            }
        }
    }

    // Switch 4 keeps the view model first and the callback second; all other switches the reverse.
    constructor(startTime: Long, callback: SuperFanContractCallback?, vm: TreasureBoxViewModel?, str: String?, i: Int) : this(
        if (4 - i != 0) callback else vm,
        if (4 - i != 0) vm else callback,
        str,
        startTime,
        i
    )
}
