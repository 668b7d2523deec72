/*
 * Collects the mix-studio sticker item state from the repository and passes each item to one
 * QuickSendStickerCollector, which decides whether to show a quick-send popup. The state flow is
 * wrapped twice before collection. The logging, status, host, popup and tracking dependencies go
 * unchanged into the collector. Trace markers bracket the collection, so the end marker is reached
 * only after collect returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.atomic.AtomicReference

internal suspend fun mixStickerQuickSend(
    repository: MixStudioStatusRepository,
    logger: ImLogger,
    tag: String,
    bannerStatus: StateFlow<Boolean>,
    emojiStatus: StateFlow<Boolean>,
    assemHost: AssemContextHolder,
    fallbackView: android.view.View,
    popupReference: AtomicReference<PopupDialog?>,
    launcher: MixStudioLauncher?,
    chatRoomState: StateHolder<ChatRoomState>,
    eventTracker: EventTracker7<StickerPanelEvent, IMStickerPanelEventViewModel>
) {
    TraceSection.begin(
        "ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend\$1"
    )
    val stickerItems: StateFlow<StickerItem> = repository.getStickerItem()
    val sourceFlow = StickerSourceFlow(stickerItems)
    // Both wrappers are applied in order: the repository flow goes into StickerSourceFlow, and
    // that result goes into StickerEmissionFlow.
    val quickSendFlow = StickerEmissionFlow(sourceFlow)
    // A single collector instance receives every item, so the shared popupReference and status
    // flows are read afresh on each emission. This call suspends for as long as the wrapped flow
    // keeps emitting.
    quickSendFlow.collect(
        QuickSendStickerCollector<Any?>(
            logger = logger,
            tag = tag,
            bannerStatus = bannerStatus,
            emojiStatus = emojiStatus,
            assemHost = assemHost,
            fallbackView = fallbackView,
            popupReference = popupReference,
            launcher = launcher,
            chatRoomState = chatRoomState,
            eventTracker = eventTracker
        )
    )
    // Not reached while collect is still suspended.
    TraceSection.end(
        "ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend\$1"
    )
}
