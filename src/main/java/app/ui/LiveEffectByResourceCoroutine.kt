/*
 * Fetches a live effect by resource id from the multi-guest lookup, then the host lookup, each
 * awaited in turn on the given scope, and passes one result to onResult.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.async

internal suspend fun liveEffectByResourceCoroutine(
    scope: CoroutineContextHolder,
    onResult: Function1<LiveEffect?, Unit>,
    lifecycleOwner: LifecycleOwner,
    resourceId: String,
) {
    TraceSection.begin("MultiGuestStickerHelper@da8a.getLiveEffectByResourceId\$2")
    val deferredGuest = scope.async {
        multiGuestLiveEffectLambda(lifecycleOwner, resourceId)
    }
    val guestResult = deferredGuest.await()
    val deferredHost = scope.async {
        hostLiveEffectLambda(lifecycleOwner, resourceId)
    }
    val hostResult = deferredHost.await()
    // Guest result takes priority; null goes to the callback only when both lookups return null.
    if (guestResult != null) {
        onResult(guestResult)
    } else if (hostResult != null) {
        onResult(hostResult)
    } else {
        onResult(null)
    }
    TraceSection.end("MultiGuestStickerHelper@da8a.getLiveEffectByResourceId\$2")
}
