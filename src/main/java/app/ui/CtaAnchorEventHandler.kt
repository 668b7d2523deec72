/*
 * Handles a custom event on the main dispatcher. It gets the current video's aid through the
 * weakly held wrapper, flips that aid's entry in the provider's registrations map, and shows a
 * toast with the old entry on the params' fragment. A trace section brackets the work.
 */
package app.ui

import com.ss.android.ugc.aweme.anchor.multi.ui.debug.DebugCtaAnchorProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Switches the debug CTA anchor of the current video between "register" and "unregister"
// and shows a toast with the previous state.
class CtaAnchorEventHandler(
    private val viewRef: WeakReference<FcpStandardTemplateContextWrapper>?,
    private val provider: DebugCtaAnchorProvider,
) : suspend (VideoItemParams?, Map<String, Any>) -> CoroutineResult {

    override suspend fun invoke(params: VideoItemParams?, map: Map<String, Any>): CoroutineResult {
        withContext(Dispatchers.Main) {
            TraceLogger.beginSection("DebugCtaAnchorProvider@b00a.provideCustomEvents\$1\$1\$invoke\$2")
            run {
                // If the wrapper has been collected, or no aid can be found, the block returns
                // early and changes nothing, but the trace section still ends.
                val wrapper = viewRef?.get() ?: return@run
                val anchorParams = wrapper.paramsProvider?.invoke()
                val aid = anchorParams?.aweme?.aid ?: return@run
                val currentState = provider.registrations[aid]
                // Any value other than "register", including a missing entry (null), becomes
                // "register", so the toast for a new aid reads "null click!".
                val nextState = if (currentState == "register") "unregister" else "register"
                provider.registrations[aid] = nextState
                params?.fragment?.let { fragment ->
                    ToastBuilder6(fragment).apply {
                        setText("${currentState} click!")
                        show()
                    }
                }
            }
            TraceLogger.endSection("DebugCtaAnchorProvider@b00a.provideCustomEvents\$1\$1\$invoke\$2")
        }
        // The result is always a value of null, whatever the toggle did.
        return CoroutineResultValue(null)
    }
}
