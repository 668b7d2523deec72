/*
 * Small helpers for Aweme objects, fragment navigation and coroutine launching.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Aweme.getVideoSourceId(): String {
    // Yields an empty string when the Aweme has no video.
    return video?.let { it.playAddr.sourceId } ?: ""
}

fun Fragment.popOrFinish() {
    // Does nothing when the fragment has no activity.
    val manager = activity?.supportFragmentManager ?: return
    // With more than one fragment the back stack is popped; with one fragment or none, the
    // activity finishes.
    if (manager.fragments.size > 1) {
        manager.popBackStack()
    } else {
        activity?.finish()
    }
}

/**
 * Suspends the caller until block finishes on the IO dispatcher.
 */
suspend fun runOnIo(block: suspend () -> Unit) = withContext(Dispatchers.IO) {
    block()
}

fun String?.parseAweme(): Aweme? {
    return try {
        val gson = pluggableSpi(GsonProvider::class.java)?.gson
        // Any parse exception, or a missing Gson provider, yields null; a parsed Aweme gets its
        // video sourceId set to its aid.
        gson?.fromJson(this, Aweme::class.java)?.apply { video?.sourceId = aid }
    } catch (e: Exception) {
        null
    }
}

fun launchInScope(target: LaunchTarget, scope: CoroutineScope, block: suspend (LaunchTarget) -> Unit) {
    scope.launch {
        block(target)
    }
}
