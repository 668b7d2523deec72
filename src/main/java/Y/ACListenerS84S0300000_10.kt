/*
 * Routes one View.OnClickListener to one of eleven click handlers, picked by the variation value
 * fixed at construction. The handlers cover sticker grids, typing-sticker cells, live-share cards,
 * text and big-emoji messages, sticker popups and the reaction list. Each constructor stores up to
 * three objects in capture0 to capture2, and onClick casts them back to the types the chosen
 * branch expects. The caller must therefore pair each variation with objects of the matching types
 * in the matching slots, or the cast throws ClassCastException at click time.
 */
package Y

import X.AbilityRegistry
import X.AbilityScope
import X.ActivityResolver2
import X.Aimoji
import X.AvatarClickEvent
import X.AvatarClickSource
import X.ClickGuard
import X.ContactServiceHolder
import X.ContactViewHolder3
import X.CrashFixImageView
import X.DraweeImageView
import X.Message2
import X.MixedStickerItem
import X.ReactionListAdapter
import X.ReactionSheetData
import X.RoomInfo5
import X.StickerBaseItem
import X.StickerCreationEntrance
import X.StickerGridViewHolder
import X.StickerImageViewHolder2
import X.StickerItemHolder
import X.StickerMarker3
import X.StickerPopupController
import X.StickerType5
import X.TextMessageCard
import X.TextMessageViewModel
import X.TypingStickerPowerItem
import X.ViewPositionUtils

import android.graphics.Rect
import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.sticker.typing.TypingStickerPowerCell
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.SystemBigGridAdapter
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListStickerClickAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListTextBigEmojiClickAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListTextClickAbility
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextBigEmojiAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService
import com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridAdapter
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.StickerSearchViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.list.StickerPowerCell
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

// 聚合 lambda 类——按 variation 分派多个点击回调
class ACListenerS84S0300000_10 : View.OnClickListener {
    /**
     * Selects the onClick branch, and is set once by whichever constructor runs; values 0 through
     * 10 have handlers and any other value makes a click do nothing.
     */
    @JvmField
    val variation: Int

    /**
     * The three capture slots hold whatever objects a branch needs, so the same slot holds a cell,
     * an assem, an ability or a controller depending on variation.
     */
    @JvmField
    var capture0: Any?

    @JvmField
    var capture1: Any?

    @JvmField
    var capture2: Any?

    constructor(item: MixedStickerItem?, adapter: SystemBigGridAdapter?, i: Int, holder: StickerImageViewHolder2?, variation: Int) {
        // The slot order item, adapter, holder matches the casts in branch 7, which expects a
        // SystemBigGridAdapter in capture1 and a StickerImageViewHolder2 in capture2.
        this.variation = variation
        this.capture0 = item
        this.capture1 = adapter
        this.capture2 = holder
    }

    /**
     * Same slot order as the constructor above, but for the StickerGridAdapter that branch 10
     * casts capture1 to.
     */
    constructor(item: MixedStickerItem?, adapter: StickerGridAdapter?, i: Int, holder: StickerGridViewHolder?, variation: Int) {
        this.variation = variation
        this.capture0 = item
        this.capture1 = adapter
        this.capture2 = holder
    }

    /**
     * Generic constructor for every other branch; callers must place objects in exactly the order
     * the chosen branch casts them.
     */
    constructor(obj: Any?, obj2: Any?, obj3: Any?, i: Int) {
        this.variation = i
        this.capture0 = obj
        this.capture1 = obj2
        this.capture2 = obj3
    }

    /**
     * Each branch reads only the slots it needs, so a mismatched object in an unused slot goes
     * unnoticed while a mismatch in a used slot fails only when the view is clicked.
     */
    override fun onClick(view: View) {
        when (variation) {
            0 -> {
                val cell = capture0 as TypingStickerPowerCell
                val position = cell.getBindingAdapterPosition()
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the cell has no valid
                // adapter position, and skipping that case keeps an invalid index away from
                // onItemClick.
                if (position != -1) {
                    (capture1 as TypingStickerPowerItem).onItemClick.invoke(capture2 as StickerItem, position)
                }
            }
            // Branches 1 and 2 build the same AvatarClickEvent and differ only in the click
            // source, AVATAR versus MORE_VIDEO_BTN; a null room info still produces an event, with
            // an empty secOwnerId and a null ownerId.
            1 -> {
                val shareLiveCardVM = (capture0 as ShareLiveCardAssem).getLiveCardVM()
                val message = capture1 as Message2
                val avatarClickSource = AvatarClickSource.AVATAR
                val roomInfo = capture2 as RoomInfo5?
                val secOwnerId = roomInfo?.secOwnerId ?: ""
                shareLiveCardVM.handleShareAction(AvatarClickEvent(message, avatarClickSource, view, secOwnerId, roomInfo?.ownerId))
            }
            2 -> {
                val shareLiveCardVM2 = (capture0 as ShareLiveCardAssem).getLiveCardVM()
                val message2 = capture1 as Message2
                val avatarClickSource2 = AvatarClickSource.MORE_VIDEO_BTN
                val roomInfo2 = capture2 as RoomInfo5?
                val secOwnerId2 = roomInfo2?.secOwnerId ?: ""
                shareLiveCardVM2.handleShareAction(AvatarClickEvent(message2, avatarClickSource2, view, secOwnerId2, roomInfo2?.ownerId))
            }
            // Previews the sticker only when the image view's scope provides a
            // MessageListStickerClickAbility and its context resolves to a host activity with a
            // fragment manager; otherwise the click is ignored without feedback.
            3 -> {
                val messageListStickerClickAbility = AbilityRegistry.getAbility(
                    AbilityScope.scopeOf(capture0 as SmartImageView, null),
                    MessageListStickerClickAbility::class.java, null
                ) ?: return
                val smartImageView = capture0 as SmartImageView
                val hostActivity = ActivityResolver2.findHostActivity(smartImageView.getContext())
                if (hostActivity != null) {
                    val supportFragmentManager = hostActivity.getSupportFragmentManager()
                    if (supportFragmentManager != null) {
                        messageListStickerClickAbility.onStickerPreview(smartImageView, supportFragmentManager,
                            capture1 as Message2, (capture2 as Aimoji).stickerTemplate)
                    }
                }
            }
            // Hands the big-emoji ability in capture0 the content view and the card's display text
            // converted to a String.
            4 -> {
                (capture0 as MessageListTextBigEmojiClickAbility).onBigEmojiClick((capture1 as TextBigEmojiAssem).getContentView(), (capture2 as TextMessageCard).getDisplayText().toString())
            }
            // Same pattern as branch 4 for ordinary text, with the ability from capture0 and the
            // text from the view model.
            5 -> {
                (capture0 as MessageListTextClickAbility).onTextClick((capture1 as TextTranslateAssem).getContentView(), (capture2 as TextMessageViewModel).getDisplayText().toString())
            }
            // Builds the sticker's window rectangle from getLocationInWindow: a view at window
            // position (40, 300) sized 100 by 120 gives left 40, top 300, right 140, bottom 420.
            // The selection is reported only when the cell's live data currently holds a search
            // view model that has a listener.
            6 -> {
                val location = IntArray(2)
                val draweeImageView = capture0 as DraweeImageView
                draweeImageView.getLocationInWindow(location)
                val left = location[0]
                val rect = Rect(left, location[1], draweeImageView.getWidth() + left, location[1] + draweeImageView.getHeight())
                val searchViewModel = (capture1 as StickerPowerCell).searchViewModelLiveData.value as StickerSearchViewModel?
                if (searchViewModel != null) {
                    val stickerItem = (capture2 as StickerItemHolder).stickerItem
                    val listener = searchViewModel.listener
                    if (listener != null) {
                        listener.onStickerSelected(stickerItem, rect)
                    }
                }
            }
            // Emoji stickers go to onItemView, set and video stickers with an id go to
            // onEmojiRectChanged with a null rectangle, and giphy items are rewrapped as an emoji
            // before onItemView.
            7 -> {
                val item = capture0 as MixedStickerItem
                val adapter = capture1 as SystemBigGridAdapter
                if (item.isEmojiSticker()) {
                    // A missing image view ends the click without notifying the listener.
                    val imageView = view.findViewById<View>(R.id.glh) ?: return
                    if (imageView is CrashFixImageView) {
                        imageView.setImageCrashFixTag("SystemBigGridAdapter")
                    }
                    adapter.getPanelListener().onItemView(imageView, item)
                } else {
                    val setSticker = item.setSticker
                    // Set stickers are checked before video stickers and giphy info, and the first
                    // match returns.
                    if (setSticker != null && setSticker.getStickerId() != null) {
                        adapter.getPanelListener().onEmojiRectChanged(setSticker, null)
                        return
                    }
                    val videoSticker = item.videoSticker
                    if (videoSticker != null && videoSticker.getVideoStickerId() != null) {
                        adapter.getPanelListener().onEmojiRectChanged(videoSticker, null)
                        return
                    }
                    // Converts the giphy data into an emoji-backed item; a missing width or height
                    // falls back to 200, so a giphy with width 480 and no height yields 480 by
                    // 200.
                    if (item.giphyInfo != null) {
                        val convert2EmojiSticker = MixedStickerItem()
                        val e = Emoji()
                        e.setAnimateType(item.giphyInfo?.getType())
                        e.setStickerType(3)
                        e.setWidth(item.giphyInfo?.getWidth() ?: 200)
                        e.setHeight(item.giphyInfo?.getHeight() ?: 200)
                        val urlModel = UrlModel()
                        urlModel.setUrlList(Collections.singletonList(item.giphyInfo?.getUrl()))
                        e.setAnimateUrl(urlModel)
                        e.setStickerId(item.giphyInfo?.getId())
                        convert2EmojiSticker.emoji = e
                        adapter.getPanelListener().onItemView((capture2 as StickerImageViewHolder2).itemView, convert2EmojiSticker)
                        return
                    }
                }
            }
            8 -> {
                // Throttled repeat clicks on the same view are dropped before any contact lookup.
                if (ClickGuard.isThrottled(view))
                    return
                // An unknown contact or an unavailable anonymous service falls through to the
                // normal profile at the end of this branch.
                val findContact: BaseContact? = ContactServiceHolder.locate().contactService().findContact((capture0 as ReactionSheetData).userId, null)
                if (findContact != null) {
                    val iCommonService = pluggableSpi(IIMAnonymousService::class.java) as IIMAnonymousService?
                    if (iCommonService != null) {
                        val conversationId = (capture1 as ReactionListAdapter).conversation.getConversationId()
                        val uid = findContact.getUid()
                        // A null uid is checked as an empty string. Users anonymous in this
                        // conversation open the anonymous profile with the reaction-panel source
                        // tag, and the branch returns before the normal profile path.
                        if (iCommonService.isAnonymousInConversation(conversationId, uid ?: "", false)) {
                            val iCommonService2 = pluggableSpi(IIMAnonymousService::class.java) as IIMAnonymousService?
                            if (iCommonService2 != null) {
                                iCommonService2.openProfile((capture2 as ContactViewHolder3).itemView.getContext(), "reaction_panel_user_head",
                                    (capture1 as ReactionListAdapter).conversation.getConversationId(), (capture0 as ReactionSheetData).userId)
                            }
                            return
                        }
                    }
                }
                (capture1 as ReactionListAdapter).viewModel.openUserProfile((capture0 as ReactionSheetData).userId)
            }
            9 -> {
                (capture0 as StickerPopupController).onStickerClick.invoke(capture1 as View, capture2 as StickerItem)
                // Reports the click first, then dismisses the popup if it is still showing and
                // clears the reference so a later click does not try to dismiss it again.
                val popupController = capture0 as StickerPopupController
                val popup = popupController.popup
                if (popup != null && popup.isShowing()) {
                    val popup2 = popupController.popup
                    if (popup2 != null) {
                        popup2.dismiss()
                    }
                    popupController.popup = null
                }
            }
            10 -> {
                // Checks run in a fixed priority, and the first match wins and returns. The order
                // is a StickerBaseItem, a static aimoji set sticker, an emoji sticker, a set
                // sticker with an id, a video sticker with an id, the creation entrance, then
                // giphy info.
                val viewRect = ViewPositionUtils.getViewRect(view)
                val item = capture0 as MixedStickerItem
                val adapter = capture1 as StickerGridAdapter
                if (item is StickerBaseItem) {
                    adapter.getPanelListener().onStickerSelected(item.stickerItem, viewRect)
                    return
                }
                // Only one marker is considered: a video sticker hides any set sticker or giphy
                // info on the same item, so the later SetSticker and IMGiphyInfo checks fail
                // whenever videoSticker is set.
                val stickerMarker: Any? = item.videoSticker ?: item.setSticker ?: item.giphyInfo
                if (stickerMarker is SetSticker) {
                    val setStickerType = stickerMarker.getStickerType()
                    // The static aimoji type takes the rectangle path even ahead of the
                    // emoji-sticker check below.
                    if (setStickerType != null && setStickerType == StickerType5.AIMOJI_STICKER_STATIC.getType()) {
                        adapter.getPanelListener().onEmojiRectChanged(stickerMarker as StickerMarker3, viewRect)
                        return
                    }
                }
                if (item.isEmojiSticker()) {
                    val imageView = view.findViewById<View>(R.id.glh)
                    adapter.getPanelListener().onItemView(imageView, item)
                    return
                }
                if (stickerMarker is SetSticker && stickerMarker.getStickerId() != null) {
                    adapter.getPanelListener().onEmojiRectChanged(stickerMarker as StickerMarker3, viewRect)
                    return
                }
                if (stickerMarker is VideoSticker && stickerMarker.getVideoStickerId() != null) {
                    adapter.getPanelListener().onEmojiRectChanged(stickerMarker as StickerMarker3, viewRect)
                    return
                }
                val stickerType = item.getStickerType()
                // The entrance type opens creation only when a helper is registered; with none,
                // the click ends without any listener call, because the giphy branch sits in the
                // else.
                if (stickerType != null && stickerType == StickerType5.ENTRANCE.getType()) {
                    val entranceHelper = StickerCreationEntrance.getEntranceHelper()
                    if (entranceHelper != null) {
                        entranceHelper.openCreation((capture2 as StickerImageViewHolder2).itemView.getContext(), adapter.getPanelListener())
                        return
                    }
                } else if (stickerMarker is IMGiphyInfo) {
                    // Uses the same 200 fallback as branch 7, and this wrapped item also keeps the
                    // original giphy info alongside the built emoji.
                    val convert2EmojiSticker = MixedStickerItem()
                    val e = Emoji()
                    e.setAnimateType(stickerMarker.getType())
                    e.setStickerType(3)
                    val width = stickerMarker.getWidth()
                    e.setWidth(width ?: 200)
                    val height = stickerMarker.getHeight()
                    e.setHeight(height ?: 200)
                    val urlModel = UrlModel()
                    urlModel.setUrlList(Collections.singletonList(stickerMarker.getUrl()))
                    e.setAnimateUrl(urlModel)
                    e.setStickerId(stickerMarker.getId())
                    convert2EmojiSticker.emoji = e
                    convert2EmojiSticker.giphyInfo = stickerMarker
                    adapter.getPanelListener().onItemView((capture2 as StickerImageViewHolder2).itemView, convert2EmojiSticker)
                    return
                }
            }
            else -> return
        }
    }
}
