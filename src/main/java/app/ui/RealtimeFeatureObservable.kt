/*
 * Turns the gift panel realtime-feature lookup into a subscribable source: each subscription asks
 * GiftClientAiHelper for fetchFrom and roomId, passing the emitter together with the stored
 * callback.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS454S0200000_26

class RealtimeFeatureObservable<T>(
    val fetchFrom: Int,
    val roomId: Long,
    action: GiftRequestStringAction
) : SubscribeSource<T> {
    val callback: Function1<String, Unit> = action

    override fun subscribe(emitter: SourceEmitter<T>) {
        // The trace brackets only the call that starts the lookup.
        TraceLogger.begin("GiftClientAiHelper@a97d.getGiftPanelRealtimeFeatureWithDisposable\$2")
        GiftClientAiHelper.getGiftPanelRealtimeFeature(
            fetchFrom,
            roomId,
            AwS454S0200000_26(emitter as SourceEmitterImpl<T>, callback, 0)
        )
        TraceLogger.end("GiftClientAiHelper@a97d.getGiftPanelRealtimeFeatureWithDisposable\$2")
    }
}
