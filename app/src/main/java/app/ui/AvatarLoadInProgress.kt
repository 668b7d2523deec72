package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CompletableDeferred

// Avatar loading is still in progress; the payload is the deferred bitmap result.
data class AvatarLoadInProgress(val deferred: CompletableDeferred<Bitmap>) : BaseStateHolder() {
    /**
     * Prints InProgress without the class name, like the Success state.
     */
    override fun toString(): String = "InProgress(deferred=$deferred)"
}
