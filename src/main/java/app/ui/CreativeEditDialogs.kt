/*
 * Shows bottom text sheets on the edit page: a discard sheet with only a message, and a confirm
 * sheet with a title and a message. Both pass onActionChosen to setActions; only the discard sheet
 * also gives it the page state and controller.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

object CreativeEditDialogs {
    fun showDiscardDialog(
        context: Context,
        editPageState: EditPageState,
        editPageController: EditPageController,
        videoPublishEditModel: VideoPublishEditModel,
        onActionChosen: () -> Unit,
    ) {
        // The sheet is built and shown at once, and nothing keeps a reference to it, so it cannot
        // be dismissed from here.
        TextSheetBuilder(context).apply {
            setMessageRes(R.string.yn5)
            setActions(
                editPageState = editPageState,
                editPageController = editPageController,
                videoPublishEditModel = videoPublishEditModel,
                onActionChosen = onActionChosen,
            )
        }.create().show()
    }

    fun showConfirmDialog(
        context: Context,
        videoPublishEditModel: VideoPublishEditModel,
        onActionChosen: () -> Unit,
    ) {
        TextSheetBuilder(context).apply {
            setTitleRes(R.string.sss)
            setMessageRes(R.string.yn_)
            setActions(
                videoPublishEditModel = videoPublishEditModel,
                onActionChosen = onActionChosen,
            )
        }.create().show()
    }
}
