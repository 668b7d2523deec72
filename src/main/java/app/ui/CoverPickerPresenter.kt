/*
 * Presents a cover picker that either drives a bound cover editor or, when none is bound, reports
 * at once and writes cover flags into its own UI state. bindCoverView builds the editor, attaches
 * its panel to the host layout and wires its callbacks. After that, the update, save, select and
 * exit calls go through the editor. Before it runs, or if it never runs, each of those calls takes
 * a fallback path instead. The coverEditor field is the only state the branches share, so whether
 * bindCoverView has run decides every path.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS86S0210000_8
import Y.AObjectS310S0200000_15

/**
 * Every operation checks coverEditor again when it runs, so the same call behaves differently
 * before and after bindCoverView.
 */
class CoverPickerPresenter : CoverBridge {

    // Cover editor created in bindCoverView
    @JvmField
    var coverEditor: EffectTextController? = null

    // Receives the cover state when no editor is bound
    @JvmField
    val uiState = CoverUiState(null)

    override fun prefetchFonts() {
        // Passes the application object to the language manager's fetchIfNeeded, and nothing else.
        TextFontStyleManager.getLanguageManager().fetchIfNeeded(ServiceLocator30.application)
    }

    override fun selectStandardCover() {
        // Moves the selection back to position 0 and refreshes the whole list, so the later
        // per-item notifications start from a known state.
        coverEditor?.let { editor ->
            val adapter = editor.coverPanel.coverAdapter
            adapter.selectedPosition = 0
            adapter.notifyDataSetChanged()
        }
        coverEditor?.let { editor ->
            when (CoverSelectMode.STANDARD) {
                CoverSelectMode.NONE -> editor.coverPanel.selectNoneItem(null, true)
                CoverSelectMode.STANDARD -> {
                    val panel = editor.coverPanel
                    // If no panel item carries the standard flag, the selection stays at 0.
                    panel.items.firstOrNull { it.flags.ifStandard }?.let { standard ->
                        val stdIdx = panel.items.indexOf(standard)
                        // Index 0 was already selected by the reset above. Example: the standard
                        // item is at 3 and previous is 0, so the position becomes 3 and only item
                        // 3 is notified.
                        if (stdIdx != 0) {
                            val adapter = panel.coverAdapter
                            val previous = adapter.selectedPosition
                            if (previous != stdIdx) {
                                adapter.selectedPosition = stdIdx
                                if (previous != 0) {
                                    adapter.notifyItemChanged(previous)
                                }
                                val current = adapter.selectedPosition
                                if (current != 0) {
                                    adapter.notifyItemChanged(current)
                                }
                            }
                        }
                    }
                    // Searches editor.effectItems separately from the panel list and reports the
                    // first standard effect, even if the panel had no standard item.
                    editor.effectItems.firstOrNull { it.flags.ifStandard }?.let { editor.onCoverChanged.invoke(it) }
                }
            }
        }
    }

    override fun exitCoverEdit(onExit: AObjectS310S0200000_15, needConfirm: Boolean) {
        // doExit takes a Boolean, and every direct call here passes true.
        val doExit = AwS367S0200000_8(this, onExit, 190)
        val editor = coverEditor
        if (editor != null) {
            // With confirmation requested, exiting is handed to onCoverUpdate. If that callback is
            // null, doExit never runs.
            if (needConfirm) {
                editor.onCoverUpdate?.invoke(AwS367S0200000_8(editor, doExit, 228))
                return
            }
            // Without confirmation, the editor's current cover model is applied, and only then
            // does the exit go ahead.
            editor.getCoverPresenter().applyCover(false, editor.coverModel)
            doExit.invoke(true)
            return
        }
        doExit.invoke(true)
    }

    override fun updateCover(
        editModel: VideoPublishEditModel?,
        width: Int,
        height: Int,
        isVideoRotated: Boolean,
        isValidRect: Boolean,
        isFromFileUpgrade: Boolean,
        enableFragmentDeferReport: Boolean,
        onComplete: () -> Unit
    ) {
        val doReport = AwS86S0210000_8(isValidRect, this, onComplete, 6)

        // If editModel or its creativeModel is null, this is null, and all four flags below come
        // out as 0.
        val posOrientation = editModel?.creativeModel?.publishCustomCoverModel
        val isUpload = if (posOrientation?.isCoverUpload == 1) 1 else 0
        val isCrop = if (posOrientation?.isCoverCrop == 1) 1 else 0
        val isUpdateText = if (posOrientation?.isCoverAddText == 1) 1 else 0
        val isChangeFrame = if (posOrientation?.isCoverChangeFrame == 1) 1 else 0
        // The value is 1 when any of the four flags is 1. Example: only crop is set, so upload 0,
        // crop 1, text 0, frame 0 gives 1.
        val isNeedEncode = if (isUpload != 1 && isCrop != 1 && isUpdateText != 1 && isChangeFrame != 1) 0 else 1

        if (editModel != null) {
            val coverSize = IntArray(2)
            // Photo creation mode and file upgrade both use the width and height passed in.
            // Example: 720 by 1280 gives a cover size of (720, 1280). Otherwise the provider's
            // size is copied in.
            if (!PublishEditHelper3.isPhotoCreationMode(editModel) && !isFromFileUpgrade) {
                CoverSizeProvider.getCoverSize(editModel).copyInto(coverSize)
            } else {
                coverSize[0] = width
                coverSize[1] = height
            }

            val editor = coverEditor
            if (editor != null) {
                // requireNotNull throws IllegalArgumentException when coverPublishModel or
                // creativeModel is null, but only on the path where an editor is bound.
                val effectTextModel = requireNotNull(editModel.coverPublishModel).effectTextModel
                val creativeModel = requireNotNull(editModel.creativeModel)
                // doReport is handed to the editor, so the editor decides when the report runs.
                editor.applyCoverData(
                    effectTextModel,
                    creativeModel.publishCustomCoverModel,
                    ServiceLocator30.instance().getPublishService().getPathAdapter().getCoverWorkspace(editModel, ""),
                    Pair(coverSize[0], coverSize[1]),
                    isVideoRotated,
                    creativeModel.editPostModel != null,
                    HttpRequestHelper.current?.groupId,
                    doReport,
                    enableFragmentDeferReport
                )
            }
        }
        // With no editor, the report runs at once and the flags go into this presenter's uiState.
        // isPhoto mirrors isVideoRotated.
        if (coverEditor == null) {
            doReport.invoke()
            val isBgFlipEnable = editModel?.creativeModel?.editPostModel != null
            val groupId = HttpRequestHelper.current?.groupId
            uiState.update(CoverUiStateData(
                isBgFlipEnable = isBgFlipEnable,
                isPhoto = if (isVideoRotated) 1 else 0,
                isUpdateText = isUpdateText,
                isUpload = isUpload,
                isCrop = isCrop,
                isCoverChangeFrame = isChangeFrame,
                isNeedEncode = isNeedEncode,
                groupId = groupId
            ))
        }
    }

    override fun saveCover(
        shortVideoContext: BaseShortVideoContext,
        textModel: EffectTextModel,
        width: Int,
        height: Int,
        isFromTextList: Boolean,
        isFragmentDeferReport: Boolean,
        isFromFileUpgrade: Boolean,
        callback: () -> Unit
    ) {
        val doReport = AwS86S0210000_8(isFragmentDeferReport, this, callback, 5)
        // The cast throws ClassCastException for any other BaseShortVideoContext type. Unlike
        // updateCover, creativeModel is dereferenced without a null check.
        val editModel = shortVideoContext as VideoPublishEditModel

        val posOrientation = editModel.creativeModel.publishCustomCoverModel
        val isUpload = if (posOrientation.isCoverUpload == 1) 1 else 0
        val isCrop = if (posOrientation.isCoverCrop == 1) 1 else 0
        val isUpdateText = if (posOrientation.isCoverAddText == 1) 1 else 0
        val isChangeFrame = if (posOrientation.isCoverChangeFrame == 1) 1 else 0
        val isNeedEncode = if (isUpload != 1 && isCrop != 1 && isUpdateText != 1 && isChangeFrame != 1) 0 else 1

        var coverSize = CoverSizeProvider.getCoverSize(editModel)
        // Only the file-upgrade case replaces the provider size here; photo creation mode is not
        // checked.
        if (isFromFileUpgrade) {
            coverSize = intArrayOf(width, height)
        }

        val editor = coverEditor
        if (editor != null) {
            // Uses the text cover workspace and always passes true for the defer-report argument.
            // isFromTextList fills the slot that updateCover fills with isVideoRotated.
            editor.applyCoverData(
                textModel,
                editModel.creativeModel.publishCustomCoverModel,
                ServiceLocator30.instance().getPublishService().getPathAdapter().getTextCoverWorkspace(editModel, ""),
                Pair(coverSize[0], coverSize[1]),
                isFromTextList,
                editModel.creativeModel.editPostModel != null,
                HttpRequestHelper.current?.groupId,
                doReport,
                true
            )
        }
        // This is the same fallback as in updateCover, except that isPhoto comes from
        // isFromTextList.
        if (coverEditor == null) {
            doReport.invoke()
            val isBgFlipEnable = editModel.creativeModel.editPostModel != null
            val groupId = HttpRequestHelper.current?.groupId
            uiState.update(CoverUiStateData(
                isBgFlipEnable = isBgFlipEnable,
                isPhoto = if (isFromTextList) 1 else 0,
                isUpdateText = isUpdateText,
                isUpload = isUpload,
                isCrop = isCrop,
                isCoverChangeFrame = isChangeFrame,
                isNeedEncode = isNeedEncode,
                groupId = groupId
            ))
        }
    }

    override fun checkCoverChange(onCoverChanged: Function1<*, *>, isFromTextList: Boolean) {
        val doReport = AwS367S0200000_8(this, onCoverChanged, 189)
        val editor = coverEditor
        if (editor != null) {
            // Nothing changed, or the editor is still in its initial state: apply directly
            if (!isFromTextList && (!editor.getCoverPresenter().isChanged() || editor.getCoverPresenter().let { presenter ->
                    presenter.coverEditorState == CoverEditorState(presenter.getCoverSource(), presenter.coverText)
                })) {
                editor.getCoverPresenter().applyCover(false, editor.coverModel)
                doReport.invoke(true)
                return
            }
            // Otherwise the decision goes to onCoverUpdate. If that callback is null, doReport is
            // never invoked.
            editor.onCoverUpdate?.invoke(AwS367S0200000_8(editor, doReport, 227))
            return
        }
        doReport.invoke(true)
    }

    override fun bindCoverView(
        host: ActivityHost2,
        views: CoverPanelViews
    ) {
        // The flags come from the views: text defaults follow isValidRect, and reporting follows
        // isFragmentDeferReport.
        val flags = EffectTextFlags2()
        flags.isTextDefaultEnabled = views.isValidRect
        flags.isReportEnabled = views.isFragmentDeferReport

        val topLayout = views.topLayout
        val editor = EffectTextController(
            host,
            topLayout,
            views.isVideoRotated,
            views.isFromFileUpgrade,
            views.coverBitmapCache,
            views.editModel,
            flags
        )
        // The state loaders get the current network type of the host, read once when binding.
        editor.configureStateLoaders(
            "coverpic",
            NetworkUtils2.getNetworkType(host),
            "covertext",
            AwS535S0100000_8(views, editor, 930)
        )

        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT: full width, height
        // sized to the panel.
        val layoutParams = ViewGroup.LayoutParams(-1, -2)
        val view: View = editor.coverPanel
        LayoutHelper.prepareView(view)
        view.layoutParams = layoutParams

        val parent = editor.coverPanel.parent
        // ViewGroup.addView throws IllegalStateException if the child already has a parent, so the
        // panel is detached first.
        if (parent != null) {
            ViewUtils5.removeFromParent(editor.coverPanel, parent as ViewGroup)
        }
        topLayout.addView(editor.coverPanel)

        // The editor gets its own CoverUiState bound to the views' listener, not this presenter's
        // uiState. Its cover presenter then reports through that same object.
        editor.uiState = CoverUiState(views.stateListener)
        editor.getCoverPresenter().coverCallback = editor.uiState
        editor.onCoverSelected = views.onResult
        editor.onCoverUpdate = AwS570S0100000_8(host, 702)
        // coverEditor is assigned last, so the other methods switch to the editor path only after
        // all callbacks are wired.
        coverEditor = editor
    }

    override fun getCoverEditor(): EffectTextController? = coverEditor

    override fun init() {
        // Effects are initialized first, then text, and the text preload runs after text
        // initialization.
        CoverEffectInitializer.initialize()
        CoverTextInitializer.initialize()
        CoverTextInitializer.preload()
    }
}
