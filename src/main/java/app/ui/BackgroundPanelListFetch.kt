/*
 * Coroutine body that sets the view model's panel mode and then collects its data flow, suspending
 * until that flow ends or the coroutine is cancelled.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import kotlinx.coroutines.CoroutineScope
import Y.DispatchCollector

public class BackgroundPanelListFetch(
    private val model: BgEffectViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EffectFirstPanelHelper@4976.fetchBackgroundPanelList\$1\$1")
        // The mode is set before collection begins, and the phase-two broadcast setting decides
        // which of the two mode strings is used.
        model.setMode(if (LiveBroadcastBackgroundPhase2.enable()) "solo_new" else "solo", null)
        // The collector gets both the scope and the view model.
        model.dataFlow.collect(DispatchCollector(scope, model, 21))
    }
}
