/*
 * Runs the POV suggestion panel that sits beside the text sticker editor. On show, showStickerEdit
 * parses the text view into a PovTextInfo and records typed POV text. If parsing gives nothing, it
 * appends a "POV:" prefix. It then either fetches a fresh list through PovGptRequester or
 * republishes the list cached in the publish model's PovModel. On hide, it restores the navigation
 * bar colour, clears loading and cancels the pending request. Every panel change goes through
 * setState copy calls, and applyPovTextAndUpload reads the text view through the provider stored
 * by the last show.
 */
package app.ui

import android.net.Uri
import android.text.Editable
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo
import com.ss.android.ugc.aweme.creative.model.stickers.PovModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.text.u
import ui.slot.UISlotComponent

class PovTextScene(val parentScene: SceneHost6, override val diContainer: DiContainer) : UISlotComponent<TextStickerAudioEditor, PovPanelFragment, PovPanelUISceneStates, PovPanelUISceneActions>(parentScene), TextStickerAudioEditor, DiContainerOwner {

    /**
     * The initial scene state checks hasMorePov against an empty list, so it is true whenever
     * PovConfig.getMaxCount() is above zero.
     */
    private val sceneStateProvider: Function0<PovPanelUISceneActions> = {
        PovPanelUISceneActions(hasMorePov = hasEnoughPov(0))
    }

    val editPreviewApi: EditPreviewApi by DiContainerExt.inject(diContainer, EditPreviewApi::class.java, null)

    private val editTextAdapterApi: EditTextAdapterApi by DiContainerExt.inject(diContainer, EditTextAdapterApi::class.java, null)

    /**
     * This returns null until the first show replaces it with that call's onShow lambda, so
     * applyPovTextAndUpload does nothing to the text before then.
     */
    private var editTextProvider: Function0<AppTextView?> =
        { null }

    private var inputMethodManager: InputMethodManager? = null

    /**
     * A new PovPanelUISceneStates is built on every call, so each one gets its own initial page
     * timestamp.
     */
    private val panelStateProvider: Function0<PovPanelUISceneStates> = { PovPanelUISceneStates() }

    /**
     * This holds the trimmed POV text the user typed when it is not one of the suggestions. It is
     * cleared when parsing fails or the editor hides.
     */
    private var pendingPovText: String? = null

    val publishEditModel: VideoPublishEditModel by DiContainerExt.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * This is copied from the edit model's compat model on every show, but it reaches the state
     * only when an edit model is passed.
     */
    private var selectedPovText: String? = null

    /**
     * This is set only in onEditCancelled and is subtracted from the current time when a fetch
     * duration is tracked.
     */
    private var startTime = 0L

    private var stickerData: TextStickerData? = null

    override fun getSceneStateProvider(): Function0<PovPanelUISceneActions> {
        return this.sceneStateProvider
    }

    override fun getPanelStateProvider(): Function0<PovPanelUISceneStates> {
        return this.panelStateProvider
    }

    /**
     * Restarts the duration clock, so the next fetch duration is measured from this cancellation.
     */
    override fun onEditCancelled() {
        this.startTime = System.currentTimeMillis()
    }

    override fun showStickerEdit(
        isShowing: Boolean,
        editable: Boolean,
        editModel: TextStickerModel?,
        initText: String,
        isLaunchByDefault: Boolean,
        onShow: Function0<AppTextView?>,
        onHide: Function0<Unit>
    ) {
        // The first video's path is parsed and resolved only for the log line below; an unparsable
        // path is logged as an empty string.
        val file: Uri? = UriProtector.parse(ListProtector.get(this.publishEditModel.previewInfo.videoList, 0).videoPath)
        val videoPath: String = (file?.let { UriPathResolver.resolvePath(MediaPathProvider, it) } ?: "")
        ToolsLog.info(TextPovType.LOG_TAG, "uploadTask videoPath:$videoPath")
        val previewApi: EditPreviewApi = this.editPreviewApi
        // Preview controls show only when the sticker is neither editable nor showing. For
        // example, the hide call from applyPovTextAndUpload passes isShowing false and editable
        // true, so showControls is false.
        val showControls: Boolean = !editable && !isShowing
        previewApi.updatePreviewControls(showControls, false, showControls, showControls)
        if (isShowing) {
            // onShow is kept for later reads and is also called twice below, so it must return the
            // same view each time.
            this.editTextProvider = onShow
            val shownText: AppTextView? = onShow()
            val povInfo: PovTextInfo? = PovTitleParser.parse(StringCleaner.clean((if (shownText != null) TextViewHooks.getText(shownText, CallSiteTag("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwLw==", null)) else null).toString()))
            if (povInfo != null) {
                // An empty povText leaves pendingPovText as it was.
                if (povInfo.povText.isNotEmpty()) {
                    val povModel: PovModel? = this.publishEditModel.creativeModel.povModel
                    val povList: List<PovItemInfo>? = povModel?.povList
                    if (povList != null) {
                        // The check uses the untrimmed text but stores the trimmed one. For
                        // example, " beach " does not match the suggestion "beach", so "beach" is
                        // stored.
                        val texts: List<String?> = povList.map { it.text }
                        // Only remember the typed text when it is not one of the suggested items
                        if (!texts.contains(povInfo.povText)) {
                            this.pendingPovText = povInfo.povText.trim()
                        }
                    } else {
                        this.pendingPovText = povInfo.povText.trim()
                    }
                }
            } else {
                this.pendingPovText = null
            }
            this.selectedPovText = editModel?.compatModel?.selectPovText
            // This changes the text only when parsing returned null, adding a "POV:" prefix for
            // the user to fill in.
            insertPovText(onShow(), povInfo)
            show()
            // Without an edit model, the panel is shown but the state, navigation colour and list
            // are left untouched.
            if (editModel != null) {
                this.stickerData = StickerDataConverter.convert(editModel)
                val window: Window? = SceneUtils.requireActivity(this).window
                if (window != null) {
                    val color: Int? = ThemeAttrResolver2.resolveColor(R.attr.bm, SceneUtils.requireActivity(this))
                    // If the theme attribute does not resolve, the colour falls back to opaque
                    // black (0xFF000000).
                    window.navigationBarColor = color ?: -16777216
                }
                setState { copy(selectedPovText = this@PovTextScene.selectedPovText) }
                // A stale list is refetched and the method returns early, so duration tracking and
                // the final setState are skipped. The povInfo and selected text then arrive only
                // through the success callback, and an error only clears loading and raises the
                // toast.
                if (PovGptRequester.isPovStale(this.publishEditModel)) {
                    setState { copy(isLoading = true) }
                    PovGptRequester.fetchPovList(true, this.publishEditModel, { list ->
                        showPovListWithText(list, false, povInfo, editModel.compatModel?.selectPovText.orEmpty())
                        setState { copy(isLoading = false) }
                    }, { _ ->
                        setState { copy(isLoading = false, showErrorToast = true) }
                    })
                    return
                }
                val now: Long = System.currentTimeMillis()
                val startTime: Long = this.startTime
                // Both flags are passed as true, the same as in initPovItems.
                FetchPovTracker.trackFetchDuration(now - startTime, true, true)
                setState {
                    copy(
                        povTextInfo = povInfo,
                        launchByDefault = isLaunchByDefault,
                        selectedPovText = editModel.compatModel?.selectPovText,
                        hasMorePov = hasEnoughPov(povList.size)
                    )
                }
            }
        } else {
            // The hide path clears the pending text before calling onHide, so any onHide action
            // sees it already cleared.
            this.pendingPovText = null
            onHide()
            val window: Window? = SceneUtils.requireActivity(this).window
            if (window != null) {
                val color: Int? = ThemeAttrResolver2.resolveColor(R.attr.dr, SceneUtils.requireActivity(this))
                window.navigationBarColor = color ?: -16777216
            }
            setState { copy(isLoading = false) }
            // Any in-flight request is marked cancelled and then dropped, so a later show starts
            // without it.
            PovGptRequester.pendingRequest?.let { it.isCancelled = true }
            PovGptRequester.pendingRequest = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Any emission of the preview state clears loading. The list is then loaded once when the
        // scene is created.
        this.editPreviewApi.getPreviewState().observe(this) { setState { copy(isLoading = false) } }
        initPovItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        PovGptRequester.pendingRequest?.let { it.isCancelled = true }
        PovGptRequester.pendingRequest = null
    }

    fun openPovPanel() {
        // The loading flag is turned on by the first callback; the second callback only raises the
        // error toast.
        PovGptRequester.uploadVideoForGpt(false, this.publishEditModel, { setState { copy(isLoading = true) } }, { setState { copy(showErrorToast = true) } })
    }

    fun selectPovItem(index: Int) {
        // resetPovPanel writes -1 here when the panel closes.
        setState { copy(selectedIndex = index) }
    }

    fun showPovList(
        povList: List<PovItemInfo>,
        resultErrorToast: Boolean
    ) {
        val hasMore: Boolean = hasEnoughPov(povList.size)
        setState { copy(povList = povList, hasMorePov = hasMore, showErrorToast = resultErrorToast) }
    }

    fun showPovListWithText(
        povList: List<PovItemInfo>,
        resultErrorToast: Boolean,
        povInfo: PovTextInfo?,
        selectedText: String
    ) {
        val hasMore: Boolean = hasEnoughPov(povList.size)
        setState {
            copy(
                povList = povList,
                hasMorePov = hasMore,
                showErrorToast = resultErrorToast,
                povTextInfo = povInfo,
                selectedPovText = selectedText
            )
        }
    }

    fun showPovListShowing(povList: List<PovItemInfo>, showing: Boolean, resultErrorToast: Boolean) {
        // Unlike showPovList, hasMorePov is taken straight from the caller, and loading is also
        // cleared.
        setState { copy(povList = povList, hasMorePov = showing, showErrorToast = resultErrorToast, isLoading = false) }
    }

    /**
     * Sets star on list items in place, behind the edit_text_pov_mark_staring setting, which
     * defaults to true. Index 0 is always starred, and every other index is clamped to the list's
     * bounds.
     */
    fun markStarItems(list: List<PovItemInfo>) {
        if (AbSettings.getInstance().getBoolean(31744, "edit_text_pov_mark_staring", true, true) && list.isNotEmpty()) {
            ListProtector.get(list, 0).star = true
            if (list.size != 1) {
                // Largest even and largest odd index inside the list
                val maxEvenIndex: Int = if (list.size % 2 == 0) list.size - 2 else list.size - 1
                val maxOddIndex: Int = if (list.size % 2 == 1) list.size - 2 else list.size - 1
                // The even pick is 8 or 10, clamped. With 10 items, maxEvenIndex is 8, so either
                // roll stars index 8; with 20 items it stars 8 or 10.
                ListProtector.get(list, Math.min((Random.nextInt(IntRange(0, 1)) + 4) * 2, maxEvenIndex)).star = true
                // One of three odd pairs is picked: (3, 13), (5, 13) or (5, 15), each clamped.
                // With 10 items, maxOddIndex is 9, so the pairs become (3, 9) or (5, 9).
                when (Random.nextInt(IntRange(0, 2))) {
                    0 -> {
                        ListProtector.get(list, Math.min(3, maxOddIndex)).star = true
                        ListProtector.get(list, Math.min(13, maxOddIndex)).star = true
                    }
                    1 -> {
                        ListProtector.get(list, Math.min(5, maxOddIndex)).star = true
                        ListProtector.get(list, Math.min(13, maxOddIndex)).star = true
                    }
                    2 -> {
                        ListProtector.get(list, Math.min(5, maxOddIndex)).star = true
                        ListProtector.get(list, Math.min(15, maxOddIndex)).star = true
                    }
                }
            }
        }
    }

    fun closePovPanel() {
        // The selection is cleared before the upload call. Passing true gives callbacks that clear
        // loading instead of setting it.
        resetPovPanel()
        PovGptRequester.uploadVideoForGpt(true, this.publishEditModel, { setState { copy(isLoading = false) } }, { setState { copy(showErrorToast = true) } })
    }

    fun applyPovTextAndUpload(isLaunchByDefault: Boolean) {
        val textView: AppTextView? = editTextProvider()
        if (textView != null) {
            val povInfo: PovTextInfo? = PovTitleParser.parse(TextViewHooks.getText(textView, CallSiteTag("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwLw==", null)).toString())
            // A title that parses with an empty povText has its POV part removed, leaving preLines
            // plus preText. The cursor is then moved to the end.
            if (povInfo != null && povInfo.povText.isEmpty()) {
                // When preText is empty, a leading newline is stripped from preLines. For example,
                // "\nHello" with empty preText becomes "Hello".
                val prefix: String = if (povInfo.preLines.isNotEmpty() && povInfo.preText.isEmpty()) stripLeadingNewline(povInfo.preLines) else povInfo.preLines
                val newText: String = prefix + povInfo.preText
                textView.setText(newText)
                textView.setSelection(newText.length)
            }
        }
        // This hides the editor, which leaves the preview controls hidden because editable is
        // true. It opens the panel from onHide only when isLaunchByDefault is set.
        showStickerEdit(false, true, null, "", false, { null }, { if (isLaunchByDefault) openPovPanel() })
    }

    fun getPovInfo(): StickerModule {
        return this.editTextAdapterApi.getStickerModule()
    }

    private fun initPovItems() {
        val povModel: PovModel? = this.publishEditModel.creativeModel.povModel
        // A missing PovModel or list gives an empty list.
        val list: List<PovItemInfo> = povModel?.povList ?: emptyList()
        ToolsLog.info(TextPovType.LOG_TAG, "povListSize:" + list.size)
        if (PovGptRequester.isPovStale(this.publishEditModel)) {
            // A failed refetch still shows the cached list, with the error toast raised.
            PovGptRequester.fetchPovList(false, this.publishEditModel, { povList -> showPovList(povList, false) }, { _ -> showPovList(list, true) })
        } else {
            val now: Long = System.currentTimeMillis()
            val startTime: Long = this.startTime
            FetchPovTracker.trackFetchDuration(now - startTime, true, true)
            showPovList(list, false)
        }
    }

    fun hasEnoughPov(size: Int): Boolean {
        // This is true while size is below the configured maximum. For example, with a maximum of
        // 10, size 9 gives 1 > 0 (true) and size 10 gives 0 (false).
        return PovConfig.getMaxCount() - size > 0
    }

    private fun insertPovText(
        editText: AppTextView?,
        povInfo: PovTextInfo?
    ) {
        // This acts only when a text view exists and the current text did not parse as a POV
        // title.
        if (editText != null && povInfo == null) {
            // If the cleaned text is empty, "POV:" goes in at the cursor. Otherwise "\nPOV:" is
            // appended after the raw text, so "Hello" becomes "Hello\nPOV:".
            if (StringCleaner.clean(TextViewHooks.getText(editText, CallSiteTag("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwLw==", null)).toString()).isEmpty()) {
                val editable: Editable? = TextViewHooks.getText(editText, CallSiteTag("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwLw==", null))
                editable?.insert(editText.selectionStart, "POV:")
            } else {
                val editable: Editable? = TextViewHooks.getText(editText, CallSiteTag("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwLw==", null))
                editable?.insert(TextViewHooks.getText(editText, CallSiteTag("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwLw==", null)).toString().length, "\nPOV:")
            }
        }
    }

    private fun resetPovPanel() {
        setState { copy(selectedIndex = -1) }
    }

    private fun stripLeadingNewline(text: String): String {
        var result: String = text
        // The "\r\n" case is tested first and passes 2 to StringOps.dropChars, while the "\n" and
        // "\r" cases pass 1. When none match, the text comes back unchanged.
        if (u.LJIILLIIL(result, "\r\n", false)) {
            result = StringOps.dropChars(2, result)
        } else if (u.LJIILLIIL(result, "\n", false) || u.LJIILLIIL(result, "\r", false)) {
            return StringOps.dropChars(1, result)
        }
        return result
    }
}
