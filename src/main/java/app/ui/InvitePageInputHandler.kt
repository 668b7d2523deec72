/*
 * Listens for taps on a pointer-input region and hands each one to a tap handler built from the
 * repository, both view references and the focus callbacks.
 */
package app.ui

import android.widget.EditText
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.AwS112S0400000_23

class InvitePageInputHandler(
    @JvmField val state: PermissionOverviewRepository,
    @JvmField val inputRef: ViewRef<EditText>,
    @JvmField val formInputRef: ViewRef<InputPanel>,
    @JvmField val callbacks: FocusCallbacks
) : PointerInputEventHandler {

    /**
     * Suspends inside the pointer scope while detectTaps waits for gestures.
     */
    override suspend fun PointerScope.invoke() {
        detectTaps(
            onTap = AwS112S0400000_23(state, inputRef, formInputRef, callbacks, 2)
        )
    }
}
