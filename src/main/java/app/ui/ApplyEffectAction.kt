package app.ui

import android.content.Context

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
    // Loading emits nothing, and collection keeps running after Ready or DownFailed.
    getEffectResource().effectState.collect { state ->
        when (state) {
            DownFailed -> resolveEmitter.onEmpty()
            Loading -> Unit
            Ready -> resolveEmitter.onSuccess(true)
        }
    }
}
