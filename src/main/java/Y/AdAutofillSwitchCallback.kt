/*
 * Handles the outcome of a request that changes an autofill switch: accept picks one of two static
 * handlers by kind, and each handler wraps its work in a matching TraceLogger begin/end pair. On
 * success the handler updates the local switch named by switchType only when status_code is 0,
 * logs the response under updateSwitchKey, then tells the optional listener whether the status was
 * 0. On failure the listener is told false first and the throwable is logged after.
 */
package Y

import X.AdAutofillLogger
import X.AdLoggerImpl
import X.AutofillHelper
import X.BaseEventLogger
import X.Consumer2
import X.TraceLogger
import com.ss.android.ugc.aweme.base.api.BaseResponse
import kotlin.jvm.internal.AwS3S1111000_16

/**
 * Consumer for the autofill switch update request; [kind] 0 handles the response, 1 the failure.
 */
open class AdAutofillSwitchCallback(
    switchType: Int,
    scene: String?,
    listener: Function1<*, *>?,
    switchOn: Boolean,
    @JvmField val kind: Int
) : Consumer2 {
    @JvmField
    var listener: Any? = listener

    @JvmField
    var switchType: Int = switchType

    @JvmField
    var scene: String? = scene

    @JvmField
    var switchOn: Boolean = switchOn

    final override fun accept(o: Any?) {
        // Any kind other than 0 or 1 makes accept do nothing, with no trace and no listener call.
        when (kind) {
            0 -> onSwitchUpdated(this, o)
            1 -> onSwitchUpdateFailed(this, o)
        }
    }

    companion object {
        @JvmStatic
        fun onSwitchUpdated(callback: AdAutofillSwitchCallback, o: Any?) {
            TraceLogger.begin("AdAutofillManagerV2@4585.updateAutofillSwitch\$updateSwitchService\$2")
            val response = o as BaseResponse
            // A nonzero status_code leaves both switches untouched, but the response is still
            // logged and the listener still receives false.
            if (response.status_code == 0) {
                val switchType = callback.switchType
                // switchType 0 selects the contact switch and 1 the payment switch; any other
                // value, such as 2, changes neither but is still logged.
                if (switchType != 0) {
                    if (switchType == 1) {
                        AutofillHelper.setPaymentSwitch(null, "other", callback.switchOn)
                    }
                } else {
                    AutofillHelper.setContactSwitch("other", callback.switchOn, true)
                }
            }
            val logger: BaseEventLogger = AdLoggerImpl()
            logger.log(
                AdAutofillLogger.updateSwitchKey,
                AwS3S1111000_16(callback.switchType, callback.scene, callback.switchOn, response, 0)
            )
            // A null listener is skipped; otherwise it receives the same status_code == 0 test
            // that gated the switch update.
            val listener = callback.listener as Function1<Boolean, Any?>?
            listener?.invoke(response.status_code == 0)
            TraceLogger.end("AdAutofillManagerV2@4585.updateAutofillSwitch\$updateSwitchService\$2")
        }

        @JvmStatic
        fun onSwitchUpdateFailed(callback: AdAutofillSwitchCallback, o: Any?) {
            TraceLogger.begin("AdAutofillManagerV2@4585.updateAutofillSwitch\$updateSwitchService\$3")
            // The cast admits a null error, which is passed on to the log unchanged.
            val e = o as Throwable?
            val listener = callback.listener as Function1<Boolean, Any?>?
            listener?.invoke(false)
            val logger: BaseEventLogger = AdLoggerImpl(*arrayOf<Any>())
            logger.log(
                AdAutofillLogger.updateSwitchKey,
                AwS3S1111000_16(e, callback.switchOn, callback.switchType, callback.scene, 1)
            )
            TraceLogger.end("AdAutofillManagerV2@4585.updateAutofillSwitch\$updateSwitchService\$3")
        }
    }
}
