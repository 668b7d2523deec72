/*
 * Ends the live floating window for a bridge call, then reports success with code 1. It checks for
 * a current ComponentActivity and an optional id, and each failed check reports code 0 and stops.
 * It then closes the float window manager's window when that manager's check passes for small
 * window type 1, and hides the in-page float card if one is found. run wraps handle in trace
 * markers.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

class EndLiveFloatWindowCoroutine(
    private val method: EndLiveFloatWindowMethod,
    private val params: EndLiveFloatWindowParams,
    private val callback: CompletionBlock<EndLiveFloatWindowResult>,
) {
    fun run() {
        TraceSection.begin("EndLiveFloatWindowMethod@2784.handle$1$1")
        handle()
        TraceSection.end("EndLiveFloatWindowMethod@2784.handle$1$1")
    }

    private fun handle() {
        // A missing context and an activity that is not a ComponentActivity both give null here.
        val activity = method.IBridgeSdkContext?.currentActivity() as? ComponentActivity
        if (activity == null) {
            BridgeCallbacks.fail(callback, 0, "context is null!!")
            return
        }

        val params = params
        val callback = callback
        // A null or empty id skips this check. Any other id must equal the activity's hashCode as
        // a decimal string, so "12345" passes only for an activity whose hashCode() is 12345.
        if (!params.id.isNullOrEmpty() && activity.hashCode().toString() != params.id) {
            BridgeCallbacks.fail(callback, 0, "id invalid!!")
            return
        }

        val floatWindowManager =
            ServiceManager.get().getService(ILiveOuterService::class.java).getFloatWindowProvider().getFloatWindowManager()
        // Short-circuiting means showDialog is called only on a non-null manager, and
        // smallWindowType is checked last. A null isMute makes no setMute call.
        if (floatWindowManager != null && floatWindowManager.showDialog(activity, null, null) && params.smallWindowType == 1) {
            floatWindowManager.close()
            params.isMute?.let { mute ->
                floatWindowManager.setMute(mute)
            }
        }

        // The card branch runs whether or not the manager branch ran. A missing view, a view that
        // is not a FloatWindowCardView, or a null delegate skips it without error.
        val onlyHide = params.onlyHide
        val mute = params.isMute
        ((ViewUtils2.findViewById(
            activity,
            R.id.g5j
        ) as CardView?) as? FloatWindowCardView)?.delegate?.let { delegate ->
            if (onlyHide == true) {
                delegate.hideWithAnimation(false)
            } else {
                delegate.hide()
            }
            // Only an isMute of true calls setOnlyHide(true). False or null leaves the delegate as
            // it is.
            if (mute == true) {
                delegate.setOnlyHide(true)
            }
        }

        val result = ModelFactory.create<EndLiveFloatWindowResult>(
            EndLiveFloatWindowResult::class.java,
            null
        )
        // Success is reported whenever the two checks passed, even if no window was found to close
        // or hide.
        result.code = 1
        callback.onSuccess(result, "success")
    }
}
