package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import java.util.Collections
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

internal class GroupChatNoticeHolder(
    private val host: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(host) {

    var tuxSheet: TuxSheet? = null

    private val viewModels: ChatNoticeViewModelHolder = host.viewModels as ChatNoticeViewModelHolder

    private val stickerLazy = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(535))
    private val cardDelegateLazy = LazyFactory2.create(AwS537S0100000_10(this, 1853))

    override val noticeTypes: Set<ChatNoticeType>
        get() = noticeTypeSet

    override val isEnabled: Boolean
        get() = IMStickerApi.instance().imStickerInputPanelService.isInputPanelEnabled()

    override val handlerType: ChatNoticeReservedThree
        get() = cardDelegateLazy.value as ChatNoticeReservedThree

    override val actions: Set<ChatMode>
        get() = actionSet

    override suspend fun checkConditions(context: ChatNoticeTaskWrapper): NoticeResult =
        viewModels.panelStateVM.value.let { vm ->
            if (vm == null) {
                NoticeResultFail("PanelStateVM missing")
            } else {
                val keyboard = if (AbTestGate3.isEnabled())
                    vm.getPanelType().value !is BackPressEvent
                else
                    vm.getPanelType().value is DebugSettings2
                if (keyboard) {
                    NoticeResultFail("Keyboard is showing")
                } else {
                    NoticeResultOk
                }
            }
        }

    override suspend fun show(context: ChatNoticeTaskWrapper) {
        val conversationActivity = host.activity ?: return
        val config = SheetConfig7(false, 0)
        val contentView = StickerPanelView4(conversationActivity)
        val sheet = config.tuxSheet.apply {
            this.contentView = contentView
            cancelListener = SheetDismissListener4(this@GroupChatNoticeHolder, 2)
            show(conversationActivity.supportFragmentManager, "PersonalizedStickerRecommendSheetView")
        }
        IMStickerApi.instance().imStickerInputPanelService.openPanel()
        tuxSheet = sheet
    }

    override fun dismissView() {
        super.dismissView()
        tuxSheet?.let { sheet ->
            if (FragmentUtils.isFragmentAlive(sheet)) {
                sheet.dismissAllowingStateLoss()
                tuxSheet = null
            }
        }
    }

    private val noticeTypeSet: Set<ChatNoticeType> =
        Collections.singleton(ChatNoticeType.PERSONALIZED_STICKER_RECOMMEND_POPUP)

    private val actionSet: Set<ChatMode> =
        ArrayUtils.toSet(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)
}
