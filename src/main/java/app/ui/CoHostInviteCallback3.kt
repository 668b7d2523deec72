/*
 * Turns the outcome of a PK or co-host invite or apply action into a ResultCallback30 result. It
 * also drops the room's entry from the passed-in coHostSessions map when the action is cancelled
 * with a nonzero code or fails. onFinish reports success with an empty ApplyResult2. onError first
 * maps the error code to a callback result. For the APPLY and INVITE server codes it then builds a
 * CoHostStatusAndCountdown keyed by the room id, dispatches a CohostUserDisplayStatusChangeEvent
 * and queues a toast. Session entries are keyed by the room id parsed as a Long.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getErrorCodeOf
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * pk邀请/连麦邀请回调
 */
class CoHostInviteCallback3(
    private val callback: ResultCallback30<ApplyResult2>,
    private val params: LiveSessionSummary,
    private val coHostSessions: ConcurrentHashMap<Long, CoHostSession>
) : MultiCoHostActionListener {

    override fun onFinish() {
        callback.onSuccess(ApplyResult2())
    }

    /**
     * A code of 0 returns at once, so no result is sent and the session entry stays in the map.
     * Any other code reports result 1 with an empty message.
     */
    override fun onCancel(code: Int) {
        if (code == 0) {
            return
        }
        callback.onResult(1, "", null)
        // roomId must be a non-null numeric string here, otherwise the !! throws before the entry
        // is removed.
        coHostSessions.remove(params.roomId?.toLongOrNull()!!)
    }

    override fun onError(e: Throwable?, canRetry: Boolean) {
        // errorCode is null when e is null. Null matches no branch, so it falls to else, which
        // reports code 0.
        val errorCode = e?.getErrorCodeOf()
        when (errorCode) {
            1 -> {
                callback.onResult(1, e?.message ?: "", null)
            }

            // APPLY reports result 1 with an empty message, so the server code itself is not
            // passed on. It then announces the room's display status as APPLY with countdown "0".
            ServerErrorCodes.APPLY.code -> {
                val sceneJson = JSONObject()
                val coHostRequestStatus = CoHostActionType.APPLY
                val coHostRequestInfo =
                    CoHostStatusAndCountdown(
                        uid = params.roomId!!,
                        displayStatus = coHostRequestStatus.numValue.toString(),
                        displayStatusStr = coHostRequestStatus.strValue,
                        callToAction = coHostRequestStatus.callToAction,
                        playType = PlayType.PLAYTYPE_APPLY.value.toString(),
                        countdown = "0"
                    )
                // The payload has one property named by the room id, holding the status JSON, e.g.
                // {"123": {"uid":"123", ..., "countdown":"0"}}.
                sceneJson.put(params.roomId!!, coHostRequestInfo.toJson())
                callback.onResult(1, "", null)
                CoHostEventSender.dispatchEvent(
                    "CohostUserDisplayStatusChangeEvent", sceneJson, System.currentTimeMillis(), false
                )
            }

            // Same as APPLY but with the INVITE action type and PLAYTYPE_INVITE.
            ServerErrorCodes.INVITE.code -> {
                val sceneJson = JSONObject()
                val coHostRequestStatus = CoHostActionType.INVITE
                val coHostRequestInfo =
                    CoHostStatusAndCountdown(
                        uid = params.roomId!!,
                        displayStatus = coHostRequestStatus.numValue.toString(),
                        displayStatusStr = coHostRequestStatus.strValue,
                        callToAction = coHostRequestStatus.callToAction,
                        playType = PlayType.PLAYTYPE_INVITE.value.toString(),
                        countdown = "0"
                    )
                sceneJson.put(params.roomId!!, coHostRequestInfo.toJson())
                callback.onResult(1, "", null)
                CoHostEventSender.dispatchEvent(
                    "CohostUserDisplayStatusChangeEvent", sceneJson, System.currentTimeMillis(), false
                )
            }

            else -> {
                // Unrecognised codes are logged and then passed through unchanged as the result
                // code, with the throwable's message.
                Logger.log(
                    "InteractService",
                    "coHostInviteOrapply, unidentified error code $errorCode"
                )
                callback.onResult(
                    e?.getErrorCodeOf() ?: 0,
                    e?.message ?: "",
                    null
                )
            }


        }
        // A second pass on the same code. For APPLY and INVITE it dispatches the status event
        // built the same way and adds a toast. Every other code does nothing here.
        when (e?.getErrorCodeOf()) {
            ServerErrorCodes.APPLY.code -> {
                val sceneJson = JSONObject()
                val coHostRequestStatus = CoHostActionType.APPLY
                val coHostRequestInfo =
                    CoHostStatusAndCountdown(
                        uid = params.roomId!!,
                        displayStatus = coHostRequestStatus.numValue.toString(),
                        displayStatusStr = coHostRequestStatus.strValue,
                        callToAction = coHostRequestStatus.callToAction,
                        playType = PlayType.PLAYTYPE_APPLY.value.toString(),
                        countdown = "0"
                    )
                sceneJson.put(params.roomId!!, coHostRequestInfo.toJson())
                CoHostEventSender.dispatchEvent(
                    "CohostUserDisplayStatusChangeEvent", sceneJson,
                    System.currentTimeMillis(), false
                )
                // The format argument is params.category, or "" when that is null. APPLY uses
                // R.string.o93 and INVITE uses R.string.o96.
                val toastText = DisplayUtils3.getStringFormatted(
                    R.string.o93,
                    params.category ?: ""
                )
                // The toast is queued through runOnMainThread rather than shown from the calling
                // thread.
                runOnMainThread {
                    ToastManager.showToastWithQueue(toastText)
                }
            }

            ServerErrorCodes.INVITE.code -> {
                val sceneJson = JSONObject()
                val coHostRequestStatus = CoHostActionType.INVITE
                val coHostRequestInfo =
                    CoHostStatusAndCountdown(
                        uid = params.roomId!!,
                        displayStatus = coHostRequestStatus.numValue.toString(),
                        displayStatusStr = coHostRequestStatus.strValue,
                        callToAction = coHostRequestStatus.callToAction,
                        playType = PlayType.PLAYTYPE_INVITE.value.toString(),
                        countdown = "0"
                    )
                sceneJson.put(params.roomId!!, coHostRequestInfo.toJson())
                CoHostEventSender.dispatchEvent(
                    "CohostUserDisplayStatusChangeEvent", sceneJson,
                    System.currentTimeMillis(), false
                )
                val toastText = DisplayUtils3.getStringFormatted(
                    R.string.o96,
                    params.category ?: ""
                )
                runOnMainThread {
                    ToastManager.showToastWithQueue(toastText)
                }
            }
        }

        // Runs for every error path, after the callback and events, and needs roomId to be a
        // non-null numeric string.
        coHostSessions.remove(params.roomId?.toLongOrNull()!!)
    }
}
