package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun effectConflictCheck(
    context: Context?,
    effect: LiveEffect,
    manager: BoardEffectService,
) = callbackFlow<LiveEffect> {
    // Without a context no conflict dialog can be shown, so the effect is passed on directly
    if (context == null) {
        trySend(effect)
        close()
    }

    context?.let {
        // Confirming sends the effect and closes; cancelling closes without emitting, so the
        // collector sees an empty flow.
        ConfirmDialogHelper.show(
            it, manager.dataChannel, "live_boards", effect, {
                trySend(effect)
                close()
            }, {
                close()
            }
        )
    }
    // Suspends until one of the close() calls; callbackFlow fails if the block ends with the
    // channel still open.
    awaitClose()
}
