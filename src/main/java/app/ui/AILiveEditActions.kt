package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS218S0300000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS85S0210000_7

class AILiveEditActions(override val diContainer: DiContainer) : BaseComponent2(), AILiveDialogCallbacks, DiContainerOwner {
    private val self: AILiveDialogCallbacks = this
    val editModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val taskHandler: AILiveTaskApi by DiProvider.inject(diContainer, AILiveTaskApi::class.java, null)
    val aiLiveDraftApi: AILiveDraftApi by DiProvider.inject(diContainer, AILiveDraftApi::class.java, null)

    override val apiComponent: ComponentMarker
        get() = self

    override fun showDialog(keepDraft: Boolean, onContinue: () -> Unit) {
        taskHandler.onRestore()
        editModel.getAILivePhotoModel().pageDataCache.publishDialogContinueSelected = false
        editModel.getAILivePhotoModel().trackEvent(AFwS228S0000000_7.`get$arr$`(177))
        val ctx = getContext(this)
        val restore = AwS85S0210000_7(this, keepDraft, onContinue, 0)
        val restoreFn = AwS534S0100000_7(this, 299)
        // Reminder sheet shown while a generation is still in progress
        val dialog = TextSheetBuilder(ctx).apply {
            var iconBuilder = IconDrawableBuilder()
            iconBuilder.resId = R.raw.icon_color_ai_star
            val icon = iconBuilder.build(ctx)
            val listener = DialogIconListener(0, ctx, icon)
            titleItem = listener
            setTitle2(StringResolver4.resolve(PanelTriesType.EDITING_PAGE_GENERATING_REMINDER_POP_UP_TITLE))
            setMessage(StringResolver4.resolve(PanelTriesType.EDITING_PAGE_GENERATING_REMINDER_POP_UP_BODY))
        }
        val cfg = AwS218S0300000_7(editModel, restore, restoreFn, 31)
        DialogHelper.configure(dialog, cfg)
        val show = AwS569S0100000_7(editModel, 640)
        dialog.setOnShowListener(show)
        dialog.cancelable = false
        CoinTaskDialog(dialog).show()
    }

    override fun hideDialog() {
        taskHandler.onRestore()
        val enabled = getPrimaryProvider().getBoolean(
            31744,
            "studio_ai_alive_back_without_dialog",
            true,
            false
        )
        if (enabled) {
            aiLiveDraftApi.saveDraft("ai_livephoto_cancel_edit_auto_save", 28)
            return
        }
        val ctx = getContext(this)
        val save = AwS534S0100000_7(this, 300)
        val discard = AwS534S0100000_7(this, 301)
        AiLiveDialogs.showLeaveDialog(ctx, editModel, save, discard)
    }

    override fun confirmAction(action: () -> Unit) {
        taskHandler.onRestore()
        val ctx = getContext(this)
        val confirm = AwS401S0200000_7(this, action, 63)
        val cancel = AwS534S0100000_7(this, 302)
        AiLiveDialogs.showLeaveDialog(ctx, editModel, confirm, cancel)
    }

    fun getSelf(): AILiveDialogCallbacks = self
}
