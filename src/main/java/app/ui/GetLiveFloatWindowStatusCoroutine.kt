/*
 * Answers a bridge query for the live float window's status. It runs the same activity and id
 * checks as ending the window, with code 0 on failure. It then reads a status JSON string from the
 * float window manager or, failing that branch, from the in-page card's delegate. The mute flag,
 * room id and manual-close flag are copied from that JSON into a LiveFloatWindowStatusResult, and
 * unparseable status becomes a failure that echoes the raw string.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class GetLiveFloatWindowStatusCoroutine(
    private val method: GetLiveFloatWindowStatusMethod,
    private val params: LiveFloatWindowStatusParams,
    private val callback: CompletionBlock<LiveFloatWindowStatusResult>,
) {
    fun run() {
        TraceSection.begin("GetLiveFloatWindowStatusMethod@c825.handle$1")
        handle()
        TraceSection.end("GetLiveFloatWindowStatusMethod@c825.handle$1")
    }

    private fun handle() {
        val activity = method.IBridgeSdkContext?.currentActivity() as? ComponentActivity
        if (activity == null) {
            BridgeCallbacks.fail(callback, 0, "context is null!!")
            return
        }

        val params = params
        val callback = callback
        // Only a null id skips this check. An empty id can never equal a hash code string, so it
        // fails with "id not match!!".
        if (params.id != null && activity.hashCode().toString() != params.id) {
            BridgeCallbacks.fail(callback, 0, "id not match!!")
            return
        }

        val serializer =
            ServiceManager.get().getService(ILiveOuterService::class.java).getFloatWindowProvider().getFloatWindowManager()
        // The live float window answers when it is showing, else the in-page card does
        val status: String? = if (serializer != null && serializer.showDialog(
                activity,
                null,
                null
            ) && params.smallWindowType == 1
        ) {
            // The manager is asked with the activity's hashCode string, the same form the id check
            // compares against.
            serializer.status(activity.hashCode().toString())
        } else {
            (activity.findViewById<CardView>(R.id.g5j) as? FloatWindowCardView)?.delegate?.status()
        }

        // A null status becomes "", which JSONObject rejects, so a missing status ends in the
        // failure branch. Inside valid JSON, missing keys fall back to false for the booleans and
        // "" for room_id. Because onSuccess runs inside runCatching, an exception thrown from it
        // also leads to the fail call.
        val result = runCatching {
            val responseObj = JSONObject(status ?: "")
            val result = ModelFactory.create<LiveFloatWindowStatusResult>(
                LiveFloatWindowStatusResult::class.java,
                null
            )
            result.mute = responseObj.optBoolean("is_mute")
            result.roomId = responseObj.optString("room_id")
            result.manualClose = responseObj.optBoolean("manual_close")
            callback.onSuccess(result, "success")
        }
        if (result.isFailure) {
            // The message carries the raw status, or nothing after "status == " when status was
            // null.
            BridgeCallbacks.fail(callback, 0, "status == " + (status ?: ""))
        }
    }
}
