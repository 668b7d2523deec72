/*
 * Loads a font as a Compose State. loadFonts walks the fonts in order and skips any whose
 * loadingStrategy is not 2. For each remaining font it resolves a timed load, stores the first
 * non-null result, merged with the cache lookup data, into state, and stops there. Because finish
 * runs in a finally block, it runs after every call, whether the call succeeds, fails or is
 * cancelled. finish clears isLoading and passes the final value to onResult, along with whether
 * the coroutine was still active.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withTimeoutOrNull

internal class FontLoader(
    private val fonts: List<FontFamily>,
    initialValue: Any?,
    private val cacheLookup: FontCacheLookup,
    private val resolver: FontLoadResolver,
    private val onResult: (FontLoadResult) -> Unit,
    private val typefaceLoader: TypefaceLoader,
) : State<Any?> {

    /**
     * Starts true and turns false only in finish, just before onResult runs, so a callback that
     * reads it sees loading as done.
     */
    var isLoading = true
        private set
    /**
     * value reads this snapshot state, so Compose readers of this State recompose when loadFonts
     * stores a merged result.
     */
    private val state = mutableStateOf(initialValue)

    override val value: Any?
        get() = state.value

    suspend fun loadFonts() {
        try {
            for (font in fonts) {
                // Only fonts with loading strategy 2 are loaded asynchronously here
                if (font.loadingStrategy != 2) continue
                // The resolver gets the timed load as a lambda. A null result means this font gave
                // nothing, so the loop moves on to the next font.
                val result = resolver.resolve(font, typefaceLoader) { loadWithTimeoutOrNull(font) }
                if (result != null) {
                    state.value = FontResultMerger.merge(
                        cacheLookup.lookupKey,
                        result,
                        font,
                        cacheLookup.lookupStyle,
                        cacheLookup.lookupSettings,
                    )
                    // The first non-null result wins and the remaining fonts are not tried.
                    break
                }
                DelayHelper.delay()
            }
        } finally {
            // Runs when the loop breaks, when it runs out, and on an exception or cancellation, so
            // isLoading is cleared and onResult is called in each case.
            finish()
        }
    }

    private suspend fun finish() {
        // Read before reporting so the result records whether this coroutine had been cancelled.
        val active = CoroutineContextHolder.isActive(kotlin.coroutines.coroutineContext)
        isLoading = false
        onResult(FontLoadResult(value, active))
    }

    private suspend fun loadWithTimeoutOrNull(font: FontFamily): Any? {
        return try {
            // Yields null instead of throwing when the load takes longer than 15000 ms.
            withTimeoutOrNull(15000L) {
                typefaceLoader.load(font)
            }
        } catch (e: CancellationException) {
            // A cancellation thrown while this coroutine is still active becomes null. A real
            // cancellation of this coroutine is rethrown so it is not swallowed.
            if (!CoroutineContextHolder.isActive(kotlin.coroutines.coroutineContext)) throw e else null
        } catch (e: Exception) {
            // Any other failure is wrapped with the font and passed to the context's
            // CoroutineExceptionHandler if one exists, and the font counts as not loaded.
            val handler = kotlin.coroutines.coroutineContext[CoroutineExceptionHandler]
            handler?.handleException(
                kotlin.coroutines.coroutineContext,
                IllegalStateException("Unable to load font $font", e),
            )
            null
        }
    }
}
