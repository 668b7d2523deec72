/*
 * Turns the creative tool's callback-based fetchEffectList into a suspending call and passes the
 * fetched LiveEffect on to an outer continuation.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun fetchLiveEffect(
    continuation: Continuation<LiveEffect>,
    effect: LiveEffect,
    effectIds: List<String>,
    panel: String
) {
    val traceLabel = "MultiGuestStickerHelper@da8a.realGetLiveEffect\$2\$1\$1\$onSuccess\$4\$2\$1"
    TraceSection.begin(traceLabel)
    val panelParams = LinkedHashMap<String, String>()
    // The panel name reaches the fetch only through this map, under the key panel.
    panelParams["panel"] = panel
    // Suspends until cont, handed to EffectListFetchCallback, is resumed. If it never is, the
    // outer continuation is not resumed and the trace section stays open.
    val result = suspendCoroutine<LiveEffect> { cont ->
        val creativeTool = ServiceLocator.get(IHostCreativeTool::class.java).getCreativeTool()
        creativeTool.fetchEffectList(
            effectIds,
            false,
            panelParams,
            EffectListFetchCallback(effect, cont)
        )
    }
    // Hands the fetched effect on to the caller waiting on the outer continuation
    continuation.resume(result)
    TraceSection.end(traceLabel)
}
