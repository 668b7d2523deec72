/*
 * Dismisses a drawer scrim on tap: given a pointer scope, it runs tap detection whose onTap wraps
 * onDismiss.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.AwS563S0100000_1

private class DrawerScrimDismiss(private val onDismiss: () -> Unit) : PlayService2 {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        GestureDetector2.detectTapGestures(
            pointerScope,
            onTap = AwS563S0100000_1(
                onDismiss,
                16
            )
        )
    }
}
