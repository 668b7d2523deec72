/*
 * Helpers for matching a platform key event against a key code and for attaching the editor's key
 * handler to a modifier.
 */
package app.ui

import android.view.KeyEvent
import kotlin.jvm.internal.AwS382S0200000_23

object KeyEventUtils {

    @JvmStatic
    fun matchesKeyCode(keyCode: Int, keyEvent: KeyEvent): Boolean {
        val composeKeyCode = KeyCodeConverter.convert(keyEvent.keyCode)
        // Only the upper 32 bits of the converted code are compared, so a converted value of 66
        // shl 32 matches keyCode 66.
        val upper32Bits = composeKeyCode shr 32
        return upper32Bits.toInt() == keyCode
    }

    @JvmStatic
    fun attachKeyHandler(
        modifier: Modifier,
        editorState: StickerEditorState,
        controller: LoadingController
    ): Modifier {
        return KeyModifiers.attach(
            modifier,
            AwS382S0200000_23(controller, editorState, 129)
        )
    }
}
