/*
 * Loads the font panel only when the view model has no font styles yet, then returns the view
 * model's font styles. The callback-based FontManager request is bridged into a cancellable
 * suspension. On success, the data goes to initDynamicFontStyle before the caller resumes, so the
 * returned list reflects the fetch.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.viewmodel.BoardTextDynamicStyleViewModel
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun fetchEffectFonts(viewModel: BoardTextDynamicStyleViewModel, context: Context): List<BoardTextFontStyleData> {
    if (viewModel.fontStyles.isEmpty()) {
        suspendCancellableCoroutine<Unit> { continuation ->
            FontManager.fetchFontPanel(context, object : FontManager.LiveFontResultCallback {
                override fun onSuccess(result: LiveFontItemResult) {
                    // Font data is applied and the caller resumed only while the view is still
                    // attached; otherwise the call is cancelled.
                    if (viewModel.isViewAttached()) {
                        viewModel.initDynamicFontStyle(result.data)
                        continuation.resume(Unit)
                    } else {
                        continuation.cancel()
                    }
                }

                // On error the view model is still initialised with null, and the error is
                // rethrown to the caller only if the suspension has not already ended.
                override fun onError(t: Throwable) {
                    viewModel.initDynamicFontStyle(null)
                    if (continuation.isActive) {
                        continuation.resumeWithException(t)
                    }
                }
            })
        }
    }
    return viewModel.fontStyles
}
