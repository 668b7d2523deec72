package app.ui

import android.content.Context
import kotlinx.coroutines.flow.first

internal suspend fun BoardManager.applyEffect(
    context: Context,
    effectInfo: BoardType,
    resolveEmitter: ResolveEmitter<Boolean>
) {
    // When resources are missing, this resolves false at once and never collects the effect state.
    if (!checkResources(context, effectInfo)) {
        resolveEmitter.onSuccess(false)
        return
    }
    // Loading emits nothing, and collection ends at the first Ready or DownFailed.
    val state = getEffectResource().effectState.first { it != Loading }
    when (state) {
        DownFailed -> resolveEmitter.onEmpty()
        Loading -> Unit
        Ready -> resolveEmitter.onSuccess(true)
    }
}
