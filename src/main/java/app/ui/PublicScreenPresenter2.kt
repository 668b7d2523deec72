package app.ui

import android.util.SparseArray
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.live.pin.PinMessageViewModel
import com.bytedance.android.live.publicscreen.api.ExtendedPublicScreenFilterTypeChannel
import com.bytedance.android.live.publicscreen.impl.DisplayUserMarkFilterData
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenShowMarkViewerGuide
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS579S0100000_17

class PublicScreenPresenter2(enabled: Boolean) : PublicScreenPresenter(enabled) {
    var markViewerShown = false
    var viewerGuideCount: Int = 0
    var messageSource: CompositeMessageFilter? = null

    val channelCache = SparseArray<ItemFilter3<ChatMessage3>>()
    val maxCacheSize = LazyFactory2.create(AFwS189S0000000_13.`get$arr$`(217))

    override fun initPinViewModel() {
        (mView as PublicScreenView?)?.fragment?.let {
            if ((mView as PublicScreenView?)?.fragment?.activity != null) {
                pinMessageViewModel = ViewModelProviders.of(it).get("extended", PinMessageViewModel::class.java)
            }
        }
    }

    override fun getCacheLimit(): Int {
        return (maxCacheSize.value as Number).toInt()
    }

    override fun isExtended(): Boolean {
        return true
    }

    override fun registerComponents() {
        val layoutState = PublicScreenLayoutState()
        screenLayoutState = layoutState
        components.register(layoutState)
        components.register(PublicScreenComponent())
    }


    override fun onExtraSetup() {
        // do nothing
    }

    override fun isDefaultScreen(): Boolean {
        return false
    }

    override fun getScreenType(): GiftPageType {
        return GiftPageType.ExtendedMain
    }

    override fun onMessagesAdded(chatMessages: List<ChatMessage3>) {
        super.onMessagesAdded(chatMessages)
        if (markViewerShown && (chatMessages as ArrayList).size == 1) {
            val tagged = chatMessages.firstItemOrNull<ChatMessage3>() as MessageTagged?
            if (tagged != null && tagged.isFiltered()) {
                return
            }
        }
        var hasMarkViewerMsg = false
        for (msg in chatMessages) {
            if (msg.hasUserMark()) {
                // the guide is offered once more than five marked messages arrived and it was not shown yet
                if (!LiveUtilsKt.isTrue(LiveSettings3.markViewerGuideShown.read()) && ++viewerGuideCount > 5) {
                    dataChannel.bG2(LiveExtendedScreenShowMarkViewerGuide::class.java)
                }
                hasMarkViewerMsg = true
            }
        }
        if (hasMarkViewerMsg) {
            dataChannel.nU(DisplayUserMarkFilterData::class.java, true)
            markViewerShown = true
        }
    }

    override fun registerMessageListeners() {

        mMessageManager?.let { messageManager ->
            messageManager.addMessageListener(MessageType2.ROOM.intType, this)
            messageManager.addMessageListener(MessageType2.CHAT.intType, this)
            messageManager.addMessageListener(MessageType2.EMOTE_CHAT.intType, this)
            messageManager.addMessageListener(MessageType2.GIFT.intType, this)
            messageManager.addMessageListener(MessageType2.MEMBER.intType, this)
            messageManager.addMessageListener(
                MessageType2.LIVE_UNAUTHORIZED_MEMBER_MESSAGE.intType,
                this
            )
            messageManager.addMessageListener(MessageType2.DIGG.intType, this)
            if (ServiceProvider.getService(IBarrageService::class.java)
                .FZ0(agentBarEnabled.myPlaybooks)?.isEnabled() == true
            ) {
                messageManager.addMessageListener(MessageType2.LIKE.intType, this)
            }
            messageManager.addMessageListener(MessageType2.SOCIAL.intType, this)
            messageManager.addMessageListener(MessageType2.CONTROL.intType, this)
            messageManager.addMessageListener(MessageType2.SCREEN.intType, this)
            messageManager.addMessageListener(MessageType2.COMMENT_IMAGE.intType, this)
            messageManager.addMessageListener(MessageType2.GOODS_ORDER.intType, this)
            messageManager.addMessageListener(MessageType2.ASSET_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.PORTAL_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.LIVE_INTRO_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.ROOM_VERIFY.intType, this)
            messageManager.addMessageListener(MessageType2.IM_DELETE.intType, this)
            messageManager.addMessageListener(MessageType2.QUESTION_DELETE_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.RED_ENVELOPE_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.ENVELOPE_PORTAL_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.SUB_NOTIFY_MESSAGE.intType, this)
            messageManager.addMessageListener(
                MessageType2.GIFT_COLLECTION_UPDATE_MESSAGE.intType,
                this
            )
            messageManager.addMessageListener(
                MessageType2.MODERATOR_OPERATE_MESSAGE.intType,
                this
            )
            if (agentBarEnabled.applyContainerBottomMargin) {
                messageManager.addMessageListener(
                    MessageType2.ANCHOR_GROW_LEVEL_MESSAGE.intType,
                    this
                )
            }
            messageManager.addMessageListener(MessageType2.A_I_SUMMARY_MESSAGE.intType, this)
            messageManager.addMessageListener(MessageType2.WHISPER_MESSAGE.intType, this)
        }
    }

    fun attachView(stickerView: RankStickerView) {
        super.attachView(stickerView)
        agentBarEnabled.avatarView = true
        if (dataChannel != null) {
            channelCache.put(1, VisibleItemFilter())
            dataChannel.XF2(
                stickerView,
                ExtendedPublicScreenFilterTypeChannel::class.java,
                AwS579S0100000_17(this, 427)
            )
        }
    }

    override fun attachView(view: PublicScreenView) {
        this.attachView(view as RankStickerView)
    }

    override fun attachView(view: ContextProviderFactory) {
        this.attachView(view as RankStickerView)
    }

    override fun attachView(view: MvpView) {
        this.attachView(view as RankStickerView)
    }

    fun showEmptyHint() {
        val list = messageList
        if (if (list.useFilteredList) list.filteredMessages.isEmpty() else list.allMessages.isEmpty()) {
            val model = currentModel
            if (model == null || LiveUtilsKt.isFalse(messageList.hasModel(model))) {
                val message = ResourceHelper.getString(R.string.owh)

                (mView as RankStickerView).showMessage(message)
                return
            }
        }
        (mView as RankStickerView).hideLoading()
    }
}
