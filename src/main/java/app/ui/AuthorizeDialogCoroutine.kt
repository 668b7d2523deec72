package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

fun EditLongVideoAudioCopyrightController.showAuthorizeDialog(
    parentFragmentManager: FragmentManager,
    context: Context,
    videoPublishEditModel: VideoPublishEditModel,
    position: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    CopyrightState.onShowAuthorizeDialog()
    val contentView = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.bn4, null, false)
    val modelBuilder = ModelBuilder()
    val closeAction = IconAction()
    closeAction.applyDefaults()
    closeAction.iconRes = R.raw.icon_x_mark_small
    closeAction.enabled = true
    closeAction.setOnClick { onDismiss() }
    modelBuilder.addActions(closeAction)

    // findViewById can return null; the sheet then shows with no confirm handler, so onConfirm is
    // never called.
    val button = contentView.findViewById<VariantButton>(R.id.ch3)
    button?.run {
        setButtonVariant(0)
        ViewUtils5.setOnClickListener(
            this
        ) { onConfirm(); }
    }

    val sheetFactory = SheetConfig7(false, 0)

    sheetFactory.sheet.apply {
        this.LLJJ = modelBuilder
        this.LLJJI = null
        this.LLJILJIL = contentView
    }
    sheetFactory.setMode(1)
    sheetFactory.sheet.apply {
        this.LLJILLL = true
        this.LL = SheetViewCallback(contentView, 2)
    }

    // The sheet is not returned or kept here, so the caller holds no reference to it.
    sheetFactory.sheet.show(parentFragmentManager, "showAuthorizeDialog")

    val creationId = videoPublishEditModel.creationId
    // A null shoot way is logged as an empty string.
    val shootWay = videoPublishEditModel.mShootWay ?: ""
    val draftId = videoPublishEditModel.draftId.toString()
    val contentType = EditModelUtils.getContentType(videoPublishEditModel)
    val contentSource = EditModelUtils.getContentSource(videoPublishEditModel)
    val copyrightType = getCopyrightType()
    val musicId = videoPublishEditModel.musicId
    // Sent to analytics as 1 or 0 rather than a Boolean.
    val hasCopyrightMusic =
        if (CopyrightMusicUtils.hasCopyrightMusic(videoPublishEditModel, false, false)) 1 else 0
    AnalyticsReporter4.logAuthorizeDialogShow(
        copyrightType,
        position,
        hasCopyrightMusic,
        creationId,
        shootWay,
        draftId,
        contentType,
        contentSource,
        musicId
    )
}
