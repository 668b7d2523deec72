/*
 * Decides, from a tipType code and the attached audio, images or sticker, whether a tip dialog
 * applies, and shows that dialog. shouldShowTip and showTipDialog apply the same tipType rules.
 * showTipDialog also picks the title and calls updateSendingState before showing a non-cancelable
 * sheet.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS102S0400000_12
import kotlin.jvm.internal.AwS94S0400000_2

object CommentInputDialogs {

    fun shouldShowTip(tipType: Int, initialContent: CommentInputContent?): Boolean {
        if (initialContent == null) return false

        val hasAudio  = CollectionUtils.isNotEmpty(initialContent.audioList)
        val hasImages = CollectionUtils.isNotEmpty(initialContent.imageList)
        val hasSticker = initialContent.stickerStruct != null

        // audio content gates on tipType == 1, 2, or 3
        if (hasAudio) {
            // Audio matches tipType 1 to 3, while images and stickers below match only 1, so
            // images alone with tipType 2 give false.
            if (tipType == 1 || tipType == 2 || tipType == 3) return true
        }

        // image content gates on tipType == 1
        if (hasImages && tipType == 1) return true

        // sticker content gates on tipType == 1
        if (hasSticker && tipType == 1) return true

        return false
    }

    fun showTipDialog(
        tipType: Int,
        anchorView: View?,
        initialContent: CommentInputContent?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onShow: () -> Unit,
        updateSendingState: (Boolean, Boolean) -> Unit,
    ) {
        val anchor = anchorView ?: return
        val ctx = anchor.context ?: return
        val content = initialContent ?: return

        val hasAudio   = CollectionUtils.isNotEmpty(content.audioList)
        val hasImages  = CollectionUtils.isNotEmpty(content.imageList)
        val hasSticker = content.stickerStruct != null

        var titleRes = 0

        if (hasAudio) {
            if (tipType == 1) titleRes = R.string.dfi
            else if (tipType == 2) titleRes = R.string.dfk
            else if (tipType == 3) titleRes = R.string.dfm
        }
        if (hasImages && tipType == 1) titleRes = R.string.dfv
        // Later checks override earlier ones: audio plus a sticker with tipType 1 gets the sticker
        // title dfw.
        if (hasSticker && tipType == 1) titleRes = R.string.dfw

        // 0 means no rule matched, so no dialog is shown and updateSendingState is never called.
        if (titleRes == 0) return

        // Sending state is updated before the sheet is built and shown.
        updateSendingState(true, false)

        val builder = TextSheetBuilder(ctx).apply {
            setTitleRes(titleRes)
            setMessageRes(R.string.dfr)
            isCancelable = false
        }
        DialogHelper.bindDismiss(builder, AwS102S0400000_12(ctx, anchor, onConfirm, onCancel, 10))
        builder.setOnCancelListener(AwS94S0400000_2(anchor, onConfirm, updateSendingState, onShow, 3))
        CoinTaskDialog(builder).show()
    }
}
