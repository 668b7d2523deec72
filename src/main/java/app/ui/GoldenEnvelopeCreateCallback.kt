/*
 * Relays super fan contract listener events, posting most UI work to the main thread with the view
 * model and activity reference, while the envelope callback learns the outcome. On a poll whose
 * result carries envelope info, it reports success, builds a JSON payload from the envelope with
 * avatar URL, room id and send time, and dispatches a liveGoldenEnvelopeCreate event. A null
 * result or envelope reports failure instead.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.widgets.LiveWidgetViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS138S0400000_17
import kotlin.jvm.internal.AwS263S0300000_17
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import org.json.JSONObject
import alrelin.api.fans.CreateSuperFanContractResult
import alrelin.api.fans.PolingSuperFanContractStatusResult
import webcast.data.RechargeCustomError
import com.bytedance.android.livesdk.dataChannel.RoomChannel

/**
 * Forwards super fan contract and polling results to the treasure box view model
 * and to the envelope callback.
 */
class GoldenEnvelopeCreateCallback(
    callback: EnvelopeCallback,
    private val viewModel: TreasureBoxViewModel,
    private val activityRef: ActivityFragmentRef,
) : SuperFanContractListener {

    /**
     * Stored under the narrower callback type whose onSuccess takes envelope info.
     */
    private val callback: Callback17<PolingSuperFanContractStatusResult.SuperFanEnvelopeInfo> = callback

    override fun onContractCreated(result: CreateSuperFanContractResult?) {
        runOnMainThread(AwS544S0100000_17(viewModel, 232))
    }

    override fun onSubscribeSuccess(result: PurchaseResult) {
        runOnMainThread(AwS263S0300000_17(viewModel, activityRef, result, 9))
        val loadEvent = result.loadEvent
        callback.onFailure(loadEvent?.subtitle)
    }

    override fun onPaymentFailed(result: PurchaseResult) {
        runOnMainThread(AwS544S0100000_17(viewModel, 233))
    }

    override fun onPollFailed(e: Throwable?) {
        runOnMainThread(AwS411S0200000_17(activityRef, e, 50))
        callback.onFailure("polling failed")
    }

    override fun onSubscribeError(e: Throwable?, e1: RechargeCustomError?) {
        // All handling of this error, including the callback, happens inside the main-thread task.
        runOnMainThread(AwS138S0400000_17(e1, activityRef, e, callback, 0))
    }

    override fun onPollSuccess(result: PolingSuperFanContractStatusResult?) {
        // envelopeInfo is Unit only when both the result and its envelope are non-null, and null
        // in every other case.
        val envelopeInfo = result?.let { info ->
            info.envelopInfo?.let { envelope ->
                callback.onSuccess(envelope)
                val model: LiveWidgetViewModel = viewModel
                val root = JSONObject()
                val envelopeJson = JSONObject(GsonProtectorUtils.toJson(OutreachGsonHolder.gson, envelope))
                val avatarUrl = envelope.sendUserAvatar?.urls
                    ?.let { ListProtector.get(it, 0) } ?: ""
                envelopeJson.put("send_user_avatar_url", avatarUrl)
                // Room id comes from the view model's data channel, and a missing channel or room
                // gives an empty string.
                val roomId = model.dataChannel
                    ?.cd0(RoomChannel::class.java)
                    ?.let { it as Room }
                    ?.let { it.getIdStr() }
                    .orEmpty()
                envelopeJson.put("envelope_room_id", roomId)
                envelopeJson.put("send_time", TimeUtils5.now())
                root.put("envelope_info", envelopeJson)
                root.put("display", 1)
                EventSender2.dispatchEvent("liveGoldenEnvelopeCreate", root, java.lang.System.currentTimeMillis(), false)
                Unit
            }
        }
        if (envelopeInfo == null) {
            callback.onFailure("envelopInfo is null")
        }
    }
}
