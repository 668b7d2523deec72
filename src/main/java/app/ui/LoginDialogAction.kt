/*
 * Sets up a login dialog builder. The positive button gets a handler carrying the message, code,
 * enter-action box and activity. The negative button gets one carrying the message, code and
 * cancel callback.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS25S1201000_27
import kotlin.jvm.internal.AwS26S1101000_27

class LoginDialogAction(
    private val message: String,
    private val code: Int,
    private val enterActionBox: ValueBox<EnterAction>,
    private val activity: HostActivity,
    private val onCancel: () -> Unit
) : LambdaBase(1), (Any?) -> Any {
    /**
     * A non-DialogBuilder6 argument throws ClassCastException.
     */
    override fun invoke(builder: Any?) {
        val dialogBuilder = builder as DialogBuilder6
        dialogBuilder.setPositiveButton(
            R.string.m04,
            AwS25S1201000_27(message, code, enterActionBox, activity, 0)
        )
        dialogBuilder.setNegativeButton(
            R.string.m14,
            AwS26S1101000_27(message, code, onCancel, 0)
        )
    }
}
