/*
 * Returns a copy of the state holding a new ConsumeOnce change mode event. The event wraps the
 * cover bitmap, both aspect ratios, the mode name, the camera id and a callback built from the
 * continuation.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS548S0100000_21

class ChangeCameraModeReducer(val coverBitmap: Bitmap, val aspectRatio: AspectRatio, val targetAspectRatio: AspectRatio, val modeName: String, val cameraId: String, val continuation: Continuation<Unit>) : Function1<ChangeCameraModeState, ChangeCameraModeState> {
    override fun invoke(state: ChangeCameraModeState): ChangeCameraModeState {
        return state.copy(changeModeEvent = ConsumeOnce(ChangeModeEvent(coverBitmap, aspectRatio, targetAspectRatio, modeName, cameraId, AwS548S0100000_21(continuation, 234))))
    }
}
