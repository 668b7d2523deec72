/*
 * Turns a dialog button click into a dispatched event: kind picks one of two handlers, each wraps
 * the captured Function0 in an AwS564S0100000_2 with its own integer code, passes it to
 * GuidanceConfig2.dispatcher with 1 as the first argument, then dismisses the dialog.
 */
package Y

import app.ui.DialogCallback
import app.ui.GuidanceConfig2
import com.bytedance.android.live.design.app.LiveDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS564S0100000_2

class CallbackDialogClickListener(
    capture: AwS544S0100000_17?,
    @JvmField val kind: Int
) : DialogCallback {

    /**
     * Typed Any? although the constructor takes AwS544S0100000_17?, because both handlers cast it
     * to Function0.
     */
    @JvmField
    var capture: Any? = capture

    override fun onClick(dialog: LiveDialog) {
        // A kind other than 0 or 1 does nothing and leaves the dialog open.
        when (kind) {
            0 -> onActionOneClick(this, dialog)
            1 -> onActionTwoClick(this, dialog)
        }
    }

    companion object {
        @JvmStatic
        fun onActionOneClick(holder: CallbackDialogClickListener, dialog: LiveDialog) {
            val inlineData = holder.capture
            val dispatcher = GuidanceConfig2.dispatcher
            // A null or non-Function0 capture throws here, so nothing is dispatched and the dialog
            // is not dismissed.
            val event = AwS564S0100000_2(inlineData as Function0<*>, 1266)
            dispatcher.dispatch(1, event)
            dialog.dismiss()
        }

        @JvmStatic
        fun onActionTwoClick(holder: CallbackDialogClickListener, dialog: LiveDialog) {
            val inlineData = holder.capture
            val dispatcher = GuidanceConfig2.dispatcher
            val event = AwS564S0100000_2(inlineData as Function0<*>, 1265)
            dispatcher.dispatch(1, event)
            dialog.dismiss()
        }
    }

}
