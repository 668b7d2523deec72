/*
 * Turns one H5 debug event into a metadata refresh for the mini drama fragment. Only
 * DEBUG_META_UPDATE with non-null data is acted on: the data is parsed as a MinisMetaResp, its
 * config themes the current activity, and the response is posted through EventBus to
 * onMetaResponse.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment

class MiniDramaH5EventListener(private val fragment: MiniDramaFragment) : EventListener2 {
    override fun onEvent(event: H5EventType?, data: Map<*, *>?) {
        "h5EventCallback, isSuccess:true, event:$event"
        // A null event does nothing, and every other event type falls into the empty branch.
        event?.let { eventType ->
            try {
                when (eventType) {
                    H5EventType.DEBUG_META_UPDATE -> {
                        data?.let { debugData ->
                            val evaluationContext = ViewUtils.asString(JsonConverter.mapToJson(debugData))
                            // The map is first serialized to JSON so that GsonHelper can parse it
                            // into the typed MinisMetaResp.
                            val debugMetaResp = GsonHelper.fromJson(evaluationContext, MinisMetaResp::class.java) as MinisMetaResp
                            val metaResponse = NetworkResponse(debugMetaResp, 0, false, null, true)
                            // The theme is applied at once on the calling thread, while
                            // onMetaResponse is only posted, so the theme is set first.
                            fragment.themeColorHelper.applyTheme(fragment.getCurrentActivity() as HostActivity?, debugMetaResp.config)
                            EventBus.post { fragment.onMetaResponse(metaResponse) }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // A failed conversion, cast or theme call is logged and swallowed, and nothing is
                // posted.
                MinisLog.e("minis-MiniDramaFragment", "h5EventCallback, error:$e")
            }
        }
    }
}
