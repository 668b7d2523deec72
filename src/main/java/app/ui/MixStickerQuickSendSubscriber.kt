/*
 * Watches two boolean state flows together and hands every latest pair to
 * HideQuickSendStickerLambda, which also gets the logger, the tag and the shared popup reference.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class MixStickerQuickSendSubscriber(
    private val firstState: StateFlow<Boolean>,
    private val secondState: StateFlow<Boolean>,
    private val imLogger: ImLogger,
    private val quickSendTag: String,
    private val popupRef: AtomicReference<PopupDialog>
) {
    suspend fun subscribe() {
        TraceSection.begin("ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend\$2")
        // collect() with no action only drives the combined flow, so the lambda runs once for each
        // emitted pair.
        firstState.combine(secondState, HideQuickSendStickerLambda(
            this.imLogger,
            this.quickSendTag,
            this.popupRef
        )).collect()
        TraceSection.end("ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend\$2")
    }
}
