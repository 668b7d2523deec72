/*
 * Decides, for each sticker item, whether to build and show a quick-send popup. An emission is
 * ignored while the banner flag is true or the emoji flag is false. It also stops without effect
 * if the item lacks a first preview URL or an id, or if the host has no context. When a launcher
 * exists, the popup is built from the sticker preview, popup container and group-chat flag. The
 * result is stored in the shared reference, and show is called on whatever that reference then
 * holds.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.chatroom.api.popupmanager.IMManagePopupAbility
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.atomic.AtomicReference

class QuickSendStickerCollector<T>(
    val logger: ImLogger,
    val tag: String,
    val bannerStatus: StateFlow<Boolean>,
    val emojiStatus: StateFlow<Boolean>,
    val assemHost: AssemContextHolder,
    val fallbackView: View,
    val popupReference: AtomicReference<PopupDialog?>,
    val launcher: MixStudioLauncher?,
    val chatRoomState: StateHolder<ChatRoomState>,
    val eventTracker: EventTracker7<StickerPanelEvent, IMStickerPanelEventViewModel>
) : FlowCollector<StickerItem> {
    override suspend fun emit(value: StickerItem) {
        logger.log(
            tag,
            "[quick send] banner status: ${bannerStatus.value}, emoji status: ${emojiStatus.value}"
        )
        // Both flags are read at emission time, not when the collector was built.
        if (bannerStatus.value) return
        if (!emojiStatus.value) return
        logger.log(tag, "[quick send] try showing quick send sticker")
        // Falls back to fallbackView when the host fragment, its view, or the view with this id is
        // missing.
        val mainParent = assemHost.hostFragment()?.view?.findViewById<View>(R.id.jue) ?: fallbackView
        val urlList = value.stickerBase?.image?.urlList ?: return
        // Only the first URL is used as the preview.
        val previewUrl: String = ListProtector.get(urlList, 0) ?: return
        val hostContext: Context = assemHost.hostContext() ?: return
        val stickerId: Long = value.stickerBase?.id ?: return
        var popup: PopupDialog? = null
        // With no launcher, popup stays null and is still written to the reference below.
        if (launcher != null) {
            val previewUri: Uri = UriProtector.parse(previewUrl)
            val stickerIdText = stickerId.toString()
            val popupAbility = assemHost.abilityContainer().findAbility(IMManagePopupAbility::class.java, null)
            val popupContainer: ViewGroup? = popupAbility?.getPopupContainer()
            // Null when there is no chat room state yet, and passed on as null.
            val isGroupChat = chatRoomState.value?.isGroupChat
            // The trailing lambda builds a tracking event from this sticker. It sends the event
            // only if one is built.
            popup = launcher.createQuickSendPopup(
                hostContext,
                mainParent,
                previewUri,
                stickerIdText,
                popupContainer,
                isGroupChat
            ) { CommentRouter.buildEvent(value, null)?.let { event -> eventTracker.send(event) } }
        }
        // This overwrites any earlier popup in the shared reference, including with null.
        popupReference.set(popup)
        popupReference.get()?.show()
    }
}
