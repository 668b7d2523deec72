/*
 * Loads a Lottie composition through CompositionLoader in a retry loop and stores each result in
 * the shared state. The loop ends when the state reports loaded or when onRetry declines another
 * attempt. If an attempt failed and the state is still incomplete, the last error is recorded and
 * the state's deferred is completed exceptionally.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 加载动画
 */
internal suspend fun lottieCompositionLoadJob(
    onRetry: suspend (Int, Throwable?) -> Boolean,
    context: Context,
    biz: MarkerInterfaceB?,
    folder: String,
    file: String,
    ext: String,
    query: String,
    state: MutableState<LottieCompositionState>,
) {
    Api33Ext17Kt.beginSection("RememberLottieCompositionKt@1ea3.rememberLottieComposition$3")
    // Counts failed attempts only, so onRetry gets 1 after the first failure and 2 after the
    // second, together with that failure's exception.
    var loadAttemptCounter = 0
    var lastException: Throwable? = null
    // state.value is re-read on each pass, so a load finished elsewhere also ends the loop.
    while (!state.value.isLoaded.value) {
        // The first attempt always runs; after a failure onRetry decides whether to try again
        if (loadAttemptCounter != 0 && !onRetry(loadAttemptCounter, lastException)) break
        try {
            val folderPrefix = CompositionLoader.normalizeFolder(folder)
            val compositionName = CompositionLoader.normalizeFolder(file)
            // Example: "json" becomes ".json", while ".json" and a blank ext pass through
            // unchanged.
            val logCategory = if (ext.isNotBlank() && !ext.startsWith(".")) ".$ext" else ext

            val composition = CompositionLoader.load(
                context = context,
                biz = biz,
                folder = folderPrefix,
                file = compositionName,
                ext = logCategory,
                query = query,
            )
            state.value.updateValue(
                composition
            )
        } catch (e: Throwable) {
            // Any failure, from the loader or from updateValue, is kept for onRetry and for the
            // final error report.
            lastException = e
            loadAttemptCounter++
        }
    }

    // If loading never completed and there's an error, complete the result exceptionally
    if (!state.value.isComplete.value && lastException != null) {
        val result = state.value
        // Locks the result and checks isComplete again, so the error is set and the deferred
        // completed only if nothing else completed it first.
        synchronized(result) {
            if (!result.isComplete.value) {
                result.error.value = lastException
                result.deferred.completeExceptionally(lastException)
            }
        }
    }
    Api33Ext17Kt.endSection("RememberLottieCompositionKt@1ea3.rememberLottieComposition$3")
}
