/*
 * Base for notice handlers that show a sticker suggestion banner in chat. prepareNotice passes the
 * task to onPanelDataChanged and then onPanelShown before binding the banner. Taps and selections
 * return through the two callback interfaces, and postStickerSelected hands the chosen sticker to
 * the recommend view model.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.tiktok.lite.R

// ── Shared: Abstract base for sticker suggestion presenters ──

abstract class AbstractSuggestionPresenter<T : StickerRecommendation>(
    val cardState: ChatNoticeParams,
) : AbstractNoticeHandler<T>(cardState),
    StickerSelectionCallback2,
    StickerClickCallback {

    final override val handlerType = ChatNoticeCodeEvent(R.layout.cuc)

    /**
     * This is an unchecked cast, so construction throws ClassCastException unless
     * cardState.viewModels is a ChatNoticeViewModelHolder.
     */
    val viewModelHolder = cardState.viewModels as ChatNoticeViewModelHolder

    abstract fun onPanelDataChanged(panelData: T)
    abstract fun onPanelShown(panelData: T)

    // The banner runs its hide callback, which then performs the default dismissal.
    final override fun dismissView() {
        (containerView as? TypingRecommendStickerBanner)?.hide { super.dismissView() }
    }

    final override val actions: Set<ChatMode>
        get() = sessionTypes

    open fun isActive(): Boolean = true

    /**
     * Nothing happens when the container is not a TypingRecommendStickerBanner. The two hooks run
     * first so that subclass state is filled before bind. Each bind gets a new random refresh
     * token.
     */
    final override suspend fun prepareNotice(f: ChatNoticeTaskWrapper) {
        val data = f as T
        (containerView as? TypingRecommendStickerBanner)?.let { banner ->
            onPanelDataChanged(data)
            onPanelShown(data)
            banner.bind(
                stickers = data.stickers,
                refreshToken = UuidUtil.randomUuid(),
                clickCallback = this,
                selectionCallback = this,
                isActive = isActive(),
            )
        }
    }

    fun postStickerSelected(
        sticker: StickerItem,
        enterMethod: StickerEnterMethod,
        anchorRect: Rect,
    ) {
        viewModelHolder.recommendViewModel.value?.onStickerSelected(
            SendStickerParam(
                stickerItem = sticker,
                enterMethod = enterMethod,
                anchorViewRect = anchorRect,
                businessId = 20,
            )
        )
    }

    private companion object {
        val sessionTypes = setOf(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)
    }
}
