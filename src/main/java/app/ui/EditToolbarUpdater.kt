/*
 * Turns a ShowSettingEvent into sticker and toolbar state. setListener first sets which sticker
 * layer is visible, then shows or hides the toolbar and each numbered item, using the edit model
 * to decide item enabling and highlighting. View models come from the owner scene, and the edit
 * model comes from the provided DiContainer. refresh does nothing, so setListener is the only
 * entry point that changes state.
 */
package app.ui

import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EditToolbarUpdater(
    private val owner: BaseScene<*>,
    private val diContainerProvider: () -> DiContainer
) : Refreshable {

    private val stickerViewModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(owner, FTCEditStickerViewModel::class.java) }
    private val textStickerViewModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(owner, FTCEditTextStickerViewModel::class.java) }
    private val toolbarViewModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(owner, FTCEditToolbarViewModel::class.java) }
    private val stickerStateViewModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(owner, FTCEditStickerViewModel::class.java) }
    private val videoModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(diContainerProvider(), VideoPublishEditModel::class.java) }

    override fun refresh() {
    }

    override fun setListener(event: ShowSettingEvent) {
        val showSticker = event.show
        val keepStickers = event.keepStickers
        val showInput = event.stickersVisible
        val model = videoModel
        // When stickers are not kept, exactly one visibility LiveData gets stickersVisible: input
        // stickers if input is uneditable, else text stickers if text is uneditable, else all
        // stickers. A null flag counts as false because of the == true check.
        if (!keepStickers) {
            val isFtcInputUnditable = stickerStateViewModel.getInputUneditable().getValue()
            if (isFtcInputUnditable == true) {
                stickerViewModel.getInputStickerVisible().setValue(showInput)
            } else {
                val isFtcTextUnditable = stickerStateViewModel.getTextUneditable().getValue()
                if (isFtcTextUnditable == true) {
                    stickerViewModel.getTextStickerVisible().setValue(showInput)
                } else {
                    stickerViewModel.getStickerVisible().setValue(showInput)
                }
            }
        }
        // Hiding the toolbar also ends any text-sticker editing. Showing it leaves editing as it
        // was.
        if (!showSticker) {
            textStickerViewModel.dismissEditing()
        }
        toolbarViewModel.getVisibleState().setValue(showSticker)
        toolbarViewModel.refreshItems()
        toolbarViewModel.setToolbarVisible(showSticker)

        // The draft item is touched only for drafts. For a draft it is shown only while the
        // toolbar shows and the video is not an upload.
        if (model.mIsFromDraft) {
            toolbarViewModel.setDraftItemVisible(showSticker && !model.isUploadVideo)
        }

        // Item 8 is changed only for a logged-in user or when commerce is enabled; otherwise its
        // state is left untouched.
        if (ServiceLocator.get().getAccountService().isLoggedIn() || AVCommerceServiceImpl.getInstance().isCommerceEnabled()) {
            if (!MusicEditUtil.isMusicFixed(model)) {
                // Unless the music is fixed, item 8 is enabled only when DraftMusicUtils says the
                // current music can be cut.
                toolbarViewModel.setItemEnabled(8, DraftMusicUtils.canCutMusic(model.curMusicServerLength, model, model.mMusicPath))

                val videoLength = videoModel.videoLength
                // A video longer than the music clears item 8's highlight. For example,
                // videoLength 15 against mCurMusicLength 10 clears it, while 10 against 15 leaves
                // it as it was.
                if (videoLength > model.mCurMusicLength) {
                    toolbarViewModel.setItemHighlighted(8, false)
                }
            }
            toolbarViewModel.setItemVisible(8, showSticker)
        }

        if (PublishEditHelper2.canRecordAudio(model)) {
            toolbarViewModel.setItemVisible(6, showSticker)
        }

        if (PublishEditHelper2.hasAudioRecordItem(model)) {
            // A missing recorder parameter makes the safe call yield null, which takes the
            // unhighlighted branch.
            if (model.veAudioRecorderParam?.hasRecord() == true) {
                toolbarViewModel.setItemHighlighted(6, true)
            } else {
                toolbarViewModel.setItemHighlighted(6, false)
            }
        }

        toolbarViewModel.setItemEnabled(7, true)
        toolbarViewModel.setItemVisible(7, showSticker)
        toolbarViewModel.setItemVisible(5, showSticker)
        toolbarViewModel.setMoreVisible(showSticker)
        toolbarViewModel.setItemVisible(1, showSticker)
        toolbarViewModel.setItemVisible(2, showSticker)

        // Hiding also deselects item 2. Showing keeps whatever selection it had.
        if (!showSticker) {
            toolbarViewModel.setItemSelected(2, false)
        }

        toolbarViewModel.setItemVisible(3, showSticker)
    }
}
