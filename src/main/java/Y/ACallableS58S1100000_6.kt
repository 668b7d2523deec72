/*
 * Runs one of six short jobs chosen by the integer id, each wrapped in a TraceLogger.begin and a
 * matching end with the same label. Ids 0 and 1 send a room id with recommendation info to the
 * host client AI service as a "livesdk_cus_rec_info" event. Id 2 resolves one keyed sub-response
 * of a LiveCombineRequest. Ids 3 to 5 report lynx card events through EventTracker43. The caller
 * must pair the id with inputs of the matching types, because primary and label are cast
 * differently in each branch; any other id returns null without tracing.
 */
package Y

import android.util.Log
import app.ui.EventTracker43
import app.ui.FeatureScope2
import app.ui.GsonHolder3
import app.ui.LiveCombineRequest
import app.ui.ParamsBuilder
import app.ui.ServiceLocator26
import app.ui.TraceLogger
import com.bytedance.android.live.network.combine.LiveCombineResponseItem
import com.bytedance.android.livesdk.livesetting.feed.LiveFeedRecInfoPtySetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * primary is cast to Long, LiveCombineRequest or Aweme depending on id, so a mismatched argument
 * throws ClassCastException inside call rather than at construction.
 */
class ACallableS58S1100000_6(private val primary: Any?, private val label: String?, private val id: Int) : Callable<Any?> {
    override fun call(): Any? {
        when(id) {
            0 -> {
                TraceLogger.begin("LiveRecoInfoManager@8a3b.uploadRecInfo2Pty\$1")
                val json = JSONObject().apply {
                    // This is a non-null cast, so a null primary throws here before anything is
                    // sent.
                    put("room_id", (primary as Long))
                    put("rec_info", label)
                }
                // If the service or its AI service is absent, the null-checked chain skips the
                // upload, but the debug log below still runs.
                ServiceLocator26.getService(IHostAction::class.java)?.getHostClientAiService()?.onAppLogEvent("livesdk_cus_rec_info", json)
                // Log.d returns an Int, so id 0 returns that number while the other branches
                // return Unit.
                val result = Log.d("LiveRecoInfoManager", "uploadRecInfo2Pty: eventParams = $json")
                TraceLogger.end("LiveRecoInfoManager@8a3b.uploadRecInfo2Pty\$1")
                return result
            }
            1 -> {
                TraceLogger.begin("LiveFeedRecInfoManager@aada.uploadRecInfo2Pty\$1")
                val recoInfoKey = LiveFeedRecInfoPtySetting.value().recoInfoKey
                // The nullable cast lets a missing id through: label "feed" with primary 42 gives
                // "feed-42", and with null it gives "feed-null".
                val featureKey = "$label-${primary as Long?}"
                val feature = ServiceLocator26.getService(ILiveFeatureCenterService::class.java)
                    ?.queryFeature(FeatureScope2.DEFAULT, "feed_service_sort", featureKey)?.value
                // The feature value is a map holding the rec info under the configured key
                if (feature is Map<*, *>) {
                    // The key is read from the setting on every call, so a settings change applies
                    // to the next upload without rebuilding anything.
                    val recInfo = feature[recoInfoKey]
                    // Nothing is sent if the map lacks the key or maps it to null.
                    if (recInfo != null) {
                        val json = JSONObject().apply {
                            put("room_id", (primary as Long))
                            put("rec_info", recInfo)
                        }
                        ServiceLocator26.getService(IHostAction::class.java)?.getHostClientAiService()?.onAppLogEvent("livesdk_cus_rec_info", json)
                    }
                }
                TraceLogger.end("LiveFeedRecInfoManager@aada.uploadRecInfo2Pty\$1")
                return Unit
            }
            2 -> {
                TraceLogger.begin("LiveCombineReqeust@92d7.tryResolveResponse\$1")
                val request = primary as LiveCombineRequest
                val pendingRequests = request.pendingRequests
                if (pendingRequests != null) {
                    val requestSpec = pendingRequests.get(label)
                    // The label must be both registered as pending and present among the response
                    // items; otherwise nothing happens and no error is dispatched, so the item can
                    // still be resolved by a later call.
                    if (requestSpec != null && request.responseItems.containsKey(label)) {
                        val itemResponse: LiveCombineResponseItem? = request.responseItems.get(label)
                        if (itemResponse != null) {
                            // Only code 200 is parsed; any other code dispatches error 2 for this
                            // label.
                            if (itemResponse.respCode == 200) {
                                // The raw response text is deserialized into the type declared by
                                // the pending request's spec, using the shared Gson.
                                val data = GsonProtectorUtils.fromJson<Any>(GsonHolder3.getGson(), itemResponse.getResp(), requestSpec.getResponseType())
                                if (data != null) {
                                    // The class must match exactly, so a subclass fails, and the
                                    // spec's own check must also pass; otherwise error 2 is
                                    // dispatched.
                                    if (data.javaClass == requestSpec.getResponseClass() && requestSpec.checkResponse(data)) {
                                        // If no callback is registered for the label, the parsed
                                        // data is dropped.
                                        request.callbacks.get(label)?.onSuccess(data)
                                    } else {
                                        request.dispatchError(2, label)
                                    }
                                } else {
                                    request.dispatchError(2, label)
                                }
                            } else {
                                request.dispatchError(2, label)
                            }
                        }
                    }
                }
                TraceLogger.end("LiveCombineReqeust@92d7.tryResolveResponse\$1")
                return Unit
            }
            3 -> {
                TraceLogger.begin("FeedLynxInserCardMobUtils@b4b2.mobCardContainerAppear\$1")
                // The card type falls back to 0 when the Aweme, its insert info or its type is
                // null.
                val cardType = ((primary as Aweme?)?.getCardInsertInfo()?.getCardType() ?: 0)
                EventTracker43.trackEventAll("rd_feed_lynx_card_container_appear", ParamsBuilder().apply {
                    putInt(cardType, "card_type")
                    // label fills show_type here, while ids 4 and 5 put the same value under code
                    // and msg.
                    putSanitized("show_type", label)
                }.params)
                TraceLogger.end("FeedLynxInserCardMobUtils@b4b2.mobCardContainerAppear\$1")
                return Unit
            }
            4 -> {
                TraceLogger.begin("FeedLynxInserCardMobUtils@b4b2.mobCardContainerIgnoreErrorCode\$1")
                val cardType = ((primary as Aweme?)?.getCardInsertInfo()?.getCardType() ?: 0)
                EventTracker43.trackEventAll("rd_feed_lynx_card_error_ignore", ParamsBuilder().apply {
                    putInt(cardType, "card_type")
                    putSanitized("code", label)
                }.params)
                TraceLogger.end("FeedLynxInserCardMobUtils@b4b2.mobCardContainerIgnoreErrorCode\$1")
                return Unit
            }
            5 -> {
                TraceLogger.begin("FeedLynxInserCardMobUtils@b4b2.mobCardContainerRuntimeError\$1")
                val cardType = ((primary as Aweme?)?.getCardInsertInfo()?.getCardType() ?: 0)
                EventTracker43.trackEventAll("rd_feed_lynx_card_runtime_error", ParamsBuilder().apply {
                    putInt(cardType, "card_type")
                    putSanitized("msg", label)
                }.params)
                TraceLogger.end("FeedLynxInserCardMobUtils@b4b2.mobCardContainerRuntimeError\$1")
                return Unit
            }
        }
        return null
    }
}
