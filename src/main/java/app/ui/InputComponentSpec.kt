/*
 * Runs the chat input area: it keeps the draft text, attached images and selected prompt in one
 * promptState holder, and after every edit it recomputes the input mode and the send-button state.
 * onCreate starts coroutines that may switch to reinforce mode, prefill from a payload or restore
 * a saved draft. It also routes text changes from the live state into handleEditContent and builds
 * a keyboard helper whose visibility feeds enabledHolder. Edit paths change promptState and then
 * call updateInputMode, which ends in updateSendButton. handleSend and handleGeneratedNode report
 * the send, snapshot and reset the log counters, and push an InputSessionData through inputSubject
 * for subscribers of observeInputSession.
 */
package app.ui

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.ui.state.LiveState
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import com.ss.android.ugc.tools.chat.room.api.AiChatRoomFeatureApi
import com.ss.android.ugc.tools.data.AIChatPayload
import com.ss.android.ugc.tools.data.MediaPayload
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.slot.UISlotComponent

class InputComponentSpec(
    val parentScene: SceneHost6,
    override val diContainer: app.ui.DiContainer,
) : UISlotComponent<InputApi, AnimatedScene, InputStates, InputActions>(
    parentScene
), InputApi, DiContainerOwner {
    /**
     * Receives one InputSessionData for each send that passes its checks; outside code only gets
     * the read-only wrapper from observeInputSession, so only this class pushes into it.
     */
    private val inputSubject: Subject<InputSessionData> = Subject()

    /**
     * Looked up through liveState on every access; onCreate observes it, so every mode change
     * re-evaluates the send button.
     */
    private val inputModeState: LiveState<InputMode3>
        get() = liveState(InputModeProperty)
    /**
     * Starts false and is written both by the keyboard helper's visibility callback and by
     * updateFocus; observeEnabled hands out this same flow.
     */
    private val enabledHolder: MutableStateFlow<Boolean> = MutableStateFlow(false)


    private val chatSessionDelegate = diContainer.injectDelegate(ChatSession::class.java)

    val chatSession by chatSessionDelegate

    private val chatRoomComponentDelegate = diContainer.injectDelegate(AiChatRoomFeatureApi::class.java)

    val chatRoomComponentApi by chatRoomComponentDelegate

    /**
     * The nullable injections give nullable properties, which is why every use of
     * chatExtractFrameApi, draftApi and actionBarApi goes through a safe call.
     */
    private val extractFrameDelegate = diContainer.injectDelegateNullable(AiChatExtractFramesFeatureApi::class.java)

    private val chatExtractFrameApi by extractFrameDelegate

    private val previewFeatureDelegate = diContainer.injectDelegate(AiChatPreviewFeatureApi::class.java)

    private val chatPreviewFeatureApi by previewFeatureDelegate

    private val draftApiDelegate = diContainer.injectDelegateNullable(AiChatDraftApi::class.java)
    val draftApi by draftApiDelegate

    private val actionBarDelegate = diContainer.injectDelegateNullable(AiChatActionBarApi::class.java)

    val actionBarApi by actionBarDelegate

    /**
     * onCreate observes this and passes each new text to handleEditContent.
     */
    private val inputTextState: LiveState<String>
        get() = liveState(InputTextProperty)

    private val disposables = DisposableBag()

    /**
     * Asks the global current session each time rather than the injected chatSession.
     */
    private val isGenerating: Boolean
        get() = AiChatManager.currentSession().isGenerating

    /**
     * Supplies the text-field view to the keyboard helper and to the pause/resume focus checks;
     * while it is null those checks see no view.
     */
    var inputViewProvider: (() -> View)? = null

    private var keyboardHelper: KeyboardHelper2? = null

    private var pendingSessionId: String? = null

    /**
     * Per-session counters for uploads, preloads, deletes and replacements, created on first
     * access and reset whenever a send snapshots them.
     */
    private val eventTrackerLazy = LazyFactory2.lazyOf { InputLogHelper() }

    private val eventTracker: InputLogHelper by eventTrackerLazy

    /**
     * The single mutable draft: promptSource text, the images list and the selected prompt; every
     * edit path mutates it and then pushes a state change.
     */
    private val promptState = ChatPromptState(null, CopyOnWriteArrayList(), null)

    /**
     * Written only by onFocusChange; when true and no image is attached, updateInputMode picks
     * IMAGE_ENTRANCE_VISIBLE even if text exists.
     */
    private var focused = false

    /**
     * Used only by handleAddImageAction, for its chat session and its host.
     */
    private val uiStateLazy: DeferredValue2 = LazyFactory2.lazyOf { StateProvider(chatSession, parentScene) }

    private val uiState: StateProvider by uiStateLazy

    /**
     * Position in promptState.images of the image being replaced, or -1 for none; showSuggestions
     * uses it only when it is in range and then resets it.
     */
    private var editingImageIndex: Int = -1
    override fun createViewProvider(): () -> InputActions = { InputActions(this) }

    /**
     * Only the text is seeded from promptState; the mode and send-button fields keep the defaults
     * of InputStates.
     */
    override fun createStateProvider(): () -> InputStates = {
        InputStates(inputText = promptState.promptSource?.text.orEmpty())
    }

    override fun onCreate() {
        super.onCreate()
        // These three coroutines run independently. Both the payload and the draft paths go
        // through changeInputData, so whichever finishes later overwrites the text or images the
        // other one set.
        lifecycleScope.launch { checkReinforceInput() }
        lifecycleScope.launch { getPayload()?.let { setPayload(it) } }
        lifecycleScope.launch { draftApi?.loadDraft()?.let { handleMessage(it) } }
        // Reusing the current inputId keeps one id across keystrokes; handleEditContent drops text
        // equal to promptSource, which stops the echo that setInputText's own state change would
        // cause.
        inputTextState.observe(this) { handleEditContent(promptState.promptSource?.inputId, it) }
        inputModeState.observe(this) { updateSendButton() }
        // The helper exists only when a scene is found; otherwise every keyboard call below does
        // nothing because of the safe calls.
        val scene = SceneUtils.findScene(parentScene)
        if (scene != null) {
            keyboardHelper = KeyboardHelper2(
                scene,
                { inputViewProvider?.invoke() },
                { scene.view },
                { visible: Boolean -> enabledHolder.value = visible },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the helper's window-focus and global-layout listeners from the root view's tree
        // observer.
        disposables.dispose()
        keyboardHelper?.let {
            it.rootView.viewTreeObserver.removeOnWindowFocusChangeListener(it.windowFocusListener)
            ViewTreeHook.removeOnGlobalLayoutListener(it.rootView.viewTreeObserver, it.globalLayoutListener)
        }
    }

    override fun onPause() {
        Logger22.debug(TAG, "onPause")
        super.onPause()
        keyboardHelper?.let {
            it.isResumed = false
            val view = it.viewProvider.invoke()
            // The keyboard is marked for restoring only when the text field had focus and the
            // keyboard was visible, e.g. focus true and visible false gives restoreOnResume false.
            it.wasEditingBeforeStop = view != null && view.hasFocus()
            it.wasKeyboardVisibleBeforeStop = it.keyboardVisible
            it.restoreOnResume = it.wasEditingBeforeStop && it.wasKeyboardVisibleBeforeStop
            Logger22.debug(
                "KeyboardHelper",
                "onPause wasEditingBeforeStop:${it.wasEditingBeforeStop}, wasKeyboardVisibleBeforeStop:${it.wasKeyboardVisibleBeforeStop}"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Logger22.debug(TAG, "onResume")
        keyboardHelper?.let { helper ->
            helper.isResumed = true
            Logger22.debug("KeyboardHelper", "onResume")
            // Posting to the view delays showing the keyboard until the view's queue runs; a
            // detached view is skipped.
            if (helper.restoreOnResume && helper.wasEditingBeforeStop && helper.wasKeyboardVisibleBeforeStop) {
                val view = helper.viewProvider.invoke()
                if (view != null && view.isAttachedToWindow) {
                    HandlerHook.viewPost(view) { KeyboardHelper2.showKeyboard(helper, view) }
                }
            }
            // Cleared on every resume, so a later resume with no pause in between never reopens
            // the keyboard.
            helper.restoreOnResume = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the images, text and prompt id; onCreate's loadDraft and handleMessage bring them
        // back.
        draftApi?.saveDraft(
            promptState.images,
            promptState.promptSource?.text,
            promptState.prompt?.promptId
        )
    }

    private fun removeImagesByIds(ids: List<String>) {
        // Removes every image whose id is in the list, then signals the removal to the state.
        promptState.images.removeIf { ids.contains(it.id) }
        reduce(InputAction.ImageRemove)
    }

    private fun addImages(list: List<InputImage>) {
        // With the preload flag set, an image with a zero or negative width or height is measured
        // from its file, and a dimension the query cannot supply becomes 0. Without the flag the
        // list is added unchanged.
        if (AiChatInputOptConfig.getEnablePreloadAlbumUpload()) {
            list.forEach { item ->
                val image = if (item.width <= 0 || item.height <= 0) {
                    val size = MediaQueryHelper.getImageSize(item.path)
                    item.copy(width = size.first ?: 0, height = size.second ?: 0)
                } else item
                promptState.images.add(image)
            }
        } else {
            promptState.images.addAll(list)
        }
        // Counts one upload per album image and one preload for any other source, only while
        // component logging is enabled.
        list.forEach {
            val tracker = eventTracker
            if (AiChatInputOptConfig.getEnableInputComponentLog()) {
                if (it.imageSource == ItemType.ALBUM) {
                    InputLogHelper.increment("upload", tracker.counts)
                } else {
                    InputLogHelper.increment("preload", tracker.counts)
                }
            }
        }
        reduce(InputAction.ImageAdd)
    }

    /**
     * True for null, empty or whitespace-only text, e.g. "  " gives true.
     */
    private fun isBlank(value: String?): Boolean = value.isNullOrEmpty() || value.trim().isEmpty()

    private fun appendText(value: String) {
        // Changes only the UI state: the mode becomes TEXT_ONLY and the text is the current
        // promptSource text plus value; promptState itself is not touched here.
        reduce { copy(inputMode = InputMode3.TEXT_ONLY, inputText = promptState.promptSource?.text.orEmpty() + value) }
    }

    private fun changeInputData(
        text: String?,
        images: List<InputImage>?,
    ) {
        // A null text or image list leaves that part unchanged; a given text keeps the current
        // inputId.
        text?.let {
            val newId = promptState.promptSource?.inputId
            setInputText(newId, it)
        }
        images?.let {
            resetImages(it)
        }
        Logger22.info(TAG, "Change Input Data Operation!")
        updateInputMode()
    }

    /**
     * Goes through addImages, so size lookup and counters apply to the new list too.
     */
    private fun resetImages(list: List<InputImage>) {
        promptState.images.clear()
        addImages(list)
    }

    private fun updateInputMode() {
        // In REINFORCE mode the mode is recomputed only within the interval after the last click.
        // With a 24-hour interval and a click at T, clickEndTime is T + 86,400,000 ms; after that,
        // or with no stored click (0), this returns early, keeping REINFORCE and skipping
        // updateSendButton.
        if ((state as InputStates).inputMode == InputMode3.REINFORCE) {
            val roomId = chatSession.roomId
            val lastClickTimeInMillis = VisitTimeStore.keva.getLong("last_click_time$roomId", 0L)
            val clickEndTime =
                lastClickTimeInMillis + AiChatConfig.current().reinforceInputIntervalInHours * 3600_000L
            val currentTime = System.currentTimeMillis()
            if (currentTime > clickEndTime) {
                return
            }
        }

        // The first matching branch wins. For example, two images give IMAGE_MAXED even with a
        // prompt, one image plus a prompt gives IMAGE_ACTION_BAR, and no images with focus gives
        // IMAGE_ENTRANCE_VISIBLE even when text exists.
        val newMode = when {
            promptState.images.size >= 2 -> InputMode3.IMAGE_MAXED
            promptState.prompt?.promptId.isNotEmpty() && promptState.images.isNotEmpty() -> {
                InputMode3.IMAGE_ACTION_BAR
            }

            promptState.images.isNotEmpty() -> InputMode3.IMAGE_ADDED
            focused || promptState.prompt?.promptId.isNotEmpty() -> InputMode3.IMAGE_ENTRANCE_VISIBLE
            promptState.promptSource?.text.isNotEmpty() -> InputMode3.TEXT_ONLY
            else -> InputMode3.DEFAULT
        }
        // The state is written only on a real change, but the send button is re-evaluated every
        // time.
        if (newMode != (state as InputStates).inputMode) {
            updateState { copy(inputMode = newMode) }
        }

        Logger22.info(TAG, "[Change Input Mode]current mode: $newMode")
        updateSendButton()
    }

    private fun setInputText(
        id: String?,
        it: String,
    ) {
        // A missing id gets a fresh one. Empty text drops promptSource, and its id with it, so the
        // next typed text starts under a new id.
        val newId = id ?: UuidUtil.randomUuid()
        if (it.length == 0) {
            promptState.promptSource = null
        } else {
            promptState.promptSource = InputText(newId, it)
        }
        // The state text is always updated, including to "".
        reduce { copy(inputText = it) }
    }

    /**
     * Returns false only when the page config explicitly disables the entrance; a missing config
     * falls through to the time checks.
     */
    private fun shouldShowReinforce(
        message: ChatMessage4?,
    ): Boolean {
        val createTime: Long?
        val aiChatPageConfig = chatSession.aiChatPageConfig

        val showEnhanceEntrance =
            aiChatPageConfig?.appearance?.inputArea?.showEnhanceEntrance

        if (showEnhanceEntrance == false) return false

        val roomId = chatSession.roomId
        if (message != null) {
            createTime = message.createdAt
        } else {
            createTime = null
        }

        val currentTimeInMillis = System.currentTimeMillis()
        val keva = VisitTimeStore.keva
        val lastClickTimeInMillis = keva.getLong("last_click_time$roomId", 0L)

        // Records the visit time on every call, even when the result is false.
        keva.storeLong("last_visit_time$roomId", currentTimeInMillis)

        // With a message, the entrance shows once the interval has passed since the message and no
        // click came after that point. E.g. interval 24h, message at 0h, now 30h, click at 10h:
        // end 24h, 30 ≥ 24 and 10 ≤ 24, so true. With no message, no stored click (0) always gives
        // true.
        return if (createTime != null) {
            val endTime =
                createTime + AiChatConfig.current().reinforceInputIntervalInHours * 3600_000L
            currentTimeInMillis >= endTime && lastClickTimeInMillis <= endTime
        } else {
            currentTimeInMillis >= lastClickTimeInMillis + AiChatConfig.current().reinforceInputIntervalInHours * 3600_000L
        }
    }

    /**
     * Removes the image by id, then counts the delete by source when logging is on and recomputes
     * the mode.
     */
    fun deleteImage(image: InputImage) {
        removeImagesByIds(listOf(image.id))
        val tracker = eventTracker
        if (AiChatInputOptConfig.getEnableInputComponentLog()) {
            if (image.imageSource == ItemType.ALBUM) {
                InputLogHelper.increment("delete_upload", tracker.counts)
            } else {
                InputLogHelper.increment("delete_preload", tracker.counts)
            }
        }
        Logger22.info(TAG, "Delete Image Operation!")
        updateInputMode()
    }

    /**
     * Clears only the text; images and the selected prompt stay.
     */
    fun removeInputData() {
        setInputText(promptState.promptSource?.inputId, "")
        Logger22.info(TAG, "Remove Input Data Operation!")
        updateInputMode()
    }

    /**
     * Acts only in REINFORCE mode. The stored click time is what shouldShowReinforce and
     * updateInputMode later compare against, and the mode drops back to DEFAULT.
     */
    fun recordReinforceClick() {
        val currentMode = (state as InputStates).inputMode == InputMode3.REINFORCE
        if (currentMode) {
            val roomId = chatSession.roomId
            val currentTime = System.currentTimeMillis()
            VisitTimeStore.keva.storeLong("last_click_time$roomId", currentTime)
            reduce { copy(inputMode = InputMode3.DEFAULT) }
        }
    }

    override fun setSendEnabled(enabled: Boolean) {
        // The state change runs inside lifecycleScope rather than directly in the caller.
        lifecycleScope.launch {
            reduce { copy(sendBtnEnabled = enabled) }
        }
    }

    fun onFocusChange(hasFocus: Boolean) {
        this.focused = hasFocus
        Logger22.info(TAG, "Focus Change Operation!")
        // Recording focus before updateFocus matters because updateInputMode reads the focused
        // field.
        updateFocus(hasFocus, InputChangeReason.FOCUS_CHANGED)
    }

    override fun showSuggestions(images: List<String>) {
        // Only the first path is used. The replacement keeps the old id, replace flag and source;
        // its size is measured only with the preload flag and is 0 otherwise. The mode is
        // recomputed in both branches.
        if (editingImageIndex in 0..<promptState.images.size && images.isNotEmpty()) {
            val item = images.first()
            val old = promptState.images[editingImageIndex]

            val imageSize = if (AiChatInputOptConfig.getEnablePreloadAlbumUpload())
                MediaQueryHelper.getImageSize(item)
            else
                null

            val newImage = InputImage(
                id = old.id,
                path = item,
                width = imageSize?.first ?: 0,
                height = imageSize?.second ?: 0,
                enableReplace = old.enableReplace,
                imageSource = old.imageSource
            )

            promptState.images[editingImageIndex] = newImage
            val tracker = eventTracker
            if (AiChatInputOptConfig.getEnableInputComponentLog()) {
                if (newImage.imageSource == ItemType.VIDEO_COVER) {
                    InputLogHelper.increment("capture_frame", tracker.counts)
                } else if (newImage.imageSource == ItemType.IMAGE_COLLECTION) {
                    InputLogHelper.increment("change_picture", tracker.counts)
                }
            }
            reduce(InputAction.ImageUpdate)

            Logger22.info(TAG, "Replace Image Operation!")
            editingImageIndex = -1
        } else {
            Logger22.info(
                TAG,
                "replaceImages failed: editingImageIndex=$editingImageIndex, size=${promptState.images}, imagePaths=$images"
            )
        }
        updateInputMode()
    }

    fun setEditingImageIndex(index: Int?) {
        // Null means no image is being edited; the extract-frame UI is shown when that API is
        // present.
        editingImageIndex = index ?: -1
        chatExtractFrameApi?.show()
    }

    override fun setVisible(visible: Boolean) {
        val helper = keyboardHelper
        // Only the first call before resumeKeyboard has an effect. It records whether the keyboard
        // was open so resumeKeyboard can reopen it, and it hides the keyboard only when visible is
        // true.
        if (helper != null && !helper.paused) {
            Logger22.debug("KeyboardHelper", "pauseKeyboard: $visible")
            helper.visibleBeforePause = helper.keyboardVisible
            helper.paused = true
            if (visible) {
                KeyboardHelper2.hideKeyboard(helper)
            }
        }
    }

    override fun setOnClose(onClose: () -> Unit) {
        Logger22.info(TAG, "Use clear!")
        // clean up all data
        promptState.apply {
            prompt = null
            promptSource = null
            images.clear()
        }

        // The send button is disabled and the keyboard hidden before onClose runs; the mode is
        // recomputed last, from the emptied draft.
        reduce { copy(sendBtnEnabled = false) }
        updateFocus(false, InputChangeReason.UI_ACTION_SENT)
        onClose()

        Logger22.info(TAG, "Clear Input Data Operation!")
        updateInputMode()
    }

    suspend fun handleMessage(item: AiChatDraftContent) {
        // Recovery runs on the IO dispatcher; only a successful result changes the input.
        val result = withContext(Dispatchers.IO) {
            draftApi?.recoverDraft(item)
        }
        result?.onSuccess {
            // Recovered images get new random ids, and a null text or image list leaves that part
            // of the current input unchanged.
            val images = it.imagesList?.map { image ->
                InputImage(
                    id = UuidUtil.randomUuid(),
                    path = image.url,
                    width = image.width,
                    height = image.height
                )
            }
            changeInputData(it.textInfo?.content, images)
        }
    }

    suspend fun handleGeneratedNode(item: AIChatGenNode) {
        actionBarApi?.showLoading()
        // Suspends until the current session has at least one message.
        AiChatManager.currentSession().messagesFlow.first { it.isNotEmpty() }
        // While a reply is generating, the node is loaded into the input for editing. Otherwise it
        // is sent at once as its own session and the current draft is left untouched.
        if (AiChatManager.currentSession().isGenerating) {
            promptState.prompt = item.prompt
            val inputDataText = item.prompt?.promptText
            val inputDataImage = item.contextMediaList?.map {
                InputImage(
                    id = UuidUtil.randomUuid().toString(),
                    path = it.path,
                    width = it.width,
                    height = it.height,
                )
            }

            // REPLACE applies only to the text; the node's images are appended to the existing
            // ones through addImages.
            setInputData(inputDataText, inputDataImage, InputWriteMode.REPLACE)
            item.prompt?.promptId?.let {
                actionBarApi?.setSelectedPromptId(it)
            }
        } else {
            val inputText = InputText(
                inputId = UuidUtil.randomUuid().toString(),
                text = item.prompt?.promptText ?: ""
            )

            val inputImages = item.contextMediaList?.map {
                InputImage(
                    id = UuidUtil.randomUuid().toString(),
                    path = it.path,
                    width = it.width,
                    height = it.height,
                )
            }?.toMutableList() ?: mutableListOf()


            // This local object shadows the field, so the lines below send the node's prompt and
            // images, not the draft.
            val promptState = ChatPromptState(
                promptSource = inputText,
                images = inputImages,
                prompt = item.prompt
            )
            // capture and reset log counts
            val tracker = eventTracker
            val capturedLogCounts: HashMap<String, Int>?
            if (!AiChatInputOptConfig.getEnableInputComponentLog()) {
                capturedLogCounts = null
            } else {
                capturedLogCounts = HashMap()
                capturedLogCounts.putAll(tracker.counts)
                tracker.reset()
            }

            InputSessionData(
                sessionId = UuidUtil.randomUuid().toString(),
                promptState = promptState,
                eventLogCounts = capturedLogCounts
            ).also { data ->
                reportSendEvent(true, data.sessionId, data.promptState)
                inputSubject.onNext(data)
            }
        }
    }

    fun updateFocus(
        hasFocus: Boolean,
        reason: InputChangeReason,
    ) {
        // The keyboard change goes through the main-thread runner, while the mode and
        // enabledHolder are updated right away.
        showOrHideKeyboard(hasFocus, delayMs = 0L, reason)
        updateInputMode()
        enabledHolder.value = hasFocus
    }

    private fun showOrHideKeyboard(
        show: Boolean,
        delayMs: Long = 0L,
        changeReason: InputChangeReason,
    ) {
        Logger22.debug(
            TAG,
            "showOrHideKeyBoard: $show, delay:$delayMs, changeReason: $changeReason"
        )
        // keyboardHelper is read when the runnable runs, not when it is scheduled.
        ThreadDispatchHelper.runOnMainDelayed(delayMs) {
            keyboardHelper?.let {
                if (show) {
                    KeyboardHelper2.showKeyboard(it)
                } else {
                    KeyboardHelper2.hideKeyboard(it)
                }
            }
        }
    }

    override fun observeEnabled(): StateFlow<Boolean> = enabledHolder

    fun previewImage(image: InputImage) {
        // The image path is passed twice to the preview data.
        val previewData = PreviewData4(false, null, image.path, image.path)
        chatPreviewFeatureApi.showResult(previewData)
    }

    override fun resumeKeyboard() {
        val helper = keyboardHelper
        // Lifts the pause set by setVisible and reopens the keyboard only if it was open when
        // paused.
        if (helper != null) {
            helper.paused = false
            if (helper.visibleBeforePause) {
                Logger22.debug("KeyboardHelper", "resumeKeyboard")
                KeyboardHelper2.showKeyboard(helper)
            }
        }
    }

    fun reinforceInput() {
        // Leaves reinforce mode first, then focuses the input and shows the keyboard.
        recordReinforceClick()
        updateFocus(true, InputChangeReason.UI_ACTION_REIN)
    }

    fun setInputData(
        text: String?,
        images: List<InputImage>?,
        mode: InputWriteMode,
    ) {
        // REPLACE keeps the current inputId; ADD goes through appendText. Images are appended in
        // both modes.
        text?.let {
            when (mode) {
                InputWriteMode.REPLACE -> setInputText(promptState.promptSource?.inputId, it)
                InputWriteMode.ADD -> appendText(it)
            }
        }
        images?.let {
            addImages(it)
        }
        Logger22.info(TAG, "Add Input Data Operation!")
        updateInputMode()
    }

    fun setPayload(payload: AIChatPayload?) {
        val inputDataImage = mutableListOf<InputImage>()

        // A null payload yields "" text and an empty list, and changeInputData then clears both
        // text and images.
        val text = payload?.let {
            it.medias?.forEach {
                when (it) {
                    is MediaPayload.Image -> {
                        inputDataImage.add(
                            InputImage(
                                it.id,
                                it.path,
                                it.width,
                                it.height,
                            )
                        )
                    }

                    is MediaPayload.ImageCollection -> {
                        // coverIndex must be a valid index into images. The collection is shown as
                        // its cover and can be replaced only when it holds more than one image.
                        val coverImage = it.images[it.coverIndex]

                        inputDataImage.add(
                            InputImage(
                                it.id,
                                coverImage.url,
                                coverImage.width,
                                coverImage.height,
                                enableReplace = it.images.size > 1,
                                imageSource = ItemType.IMAGE_COLLECTION
                            )
                        )
                    }

                    is MediaPayload.VideoCover -> {
                        inputDataImage.add(
                            InputImage(
                                it.id,
                                it.coverUrl.toString(),
                                it.coverWidth,
                                it.coverHeight,
                                enableReplace = true,
                                imageSource = ItemType.VIDEO_COVER
                            )
                        )
                    }
                }
            }
            // A payload without a prompt gives "", which clears the text through setInputText.
            it.prompt?.promptText ?: ""
        }.orEmpty()
        changeInputData(text, inputDataImage)
    }

    /**
     * The send is reported before any check, so rejected attempts are reported too. Each check
     * that fails disables the button and returns. The checks run in order: loading, generating,
     * prompt with no image, blank text.
     */
    fun handleSend(isBlock: Boolean) {
        actionBarApi?.showLoading()
        val sessionId = UuidUtil.randomUuid().toString()
        reportSendEvent(isBlock, sessionId, promptState)
        if (AiChatManager.currentSession().isLoading) {
            reduce { copy(sendBtnEnabled = false) }
            updateSendButton()
            return // Exit if a task is still running
        }

        if (isGenerating) {
            reduce { copy(sendBtnEnabled = false) }
            updateSendButton()
            return // Intercept if executing
        }

        if (promptState.prompt?.promptId.isNotEmpty() && promptState.images.isEmpty()) {
            reduce { copy(sendBtnEnabled = false) }
            updateSendButton()
            return // Intercept if a prompt is selected but no image has been added
        }

        if (isBlank(promptState.promptSource?.text)) {
            reduce { copy(sendBtnEnabled = false) }
            updateSendButton()
            return
        }
        // update id
        promptState.refreshPrompt()

        // The initializer still reads the field, since the local name takes effect only after this
        // line. The images argument is the field's list object, and each send gets a fresh random
        // prompt id, with type "input" when no prompt is selected.
        val promptState = ChatPromptState(
            promptSource = promptState.promptSource,
            images = promptState.images,
            prompt = AIChatGenPrompt(
                UUID.randomUUID().toString(),
                promptState.promptSource?.text,
                promptState.prompt?.promptType ?: "input",
                promptState.prompt?.promptId,
                promptState.prompt?.promptUri,
                promptState.prompt?.promptIconUri
            )
        )

        // capture and reset log counts
        val tracker = eventTracker
        // The counters are copied before the reset, so the next session starts from zero.
        val capturedLogCounts: HashMap<String, Int>?
        if (!AiChatInputOptConfig.getEnableInputComponentLog()) {
            capturedLogCounts = null
        } else {
            capturedLogCounts = HashMap()
            capturedLogCounts.putAll(tracker.counts)
            tracker.reset()
        }

        InputSessionData(
            sessionId = sessionId,
            promptState = promptState,
            eventLogCounts = capturedLogCounts
        ).also {
            inputSubject.onNext(it)
        }
    }

    override fun addTextWatcher(watcher: TextWatcher) {
        // The watcher is handed to the view through the state rather than attached here.
        reduce { copy(textWatcher = watcher) }
    }

    suspend fun checkReinforceInput() {
        // Only the first emitted value is checked, and only a Success result can switch on
        // reinforce mode.
        val result = AiChatManager.currentSession().lastMessageFlow.first()
        if (result is LoadResult.Success) {
            val startTime = System.currentTimeMillis()
            if (shouldShowReinforce(result.data.message)) {
                reduce { copy(inputMode = InputMode3.REINFORCE) }
            }
            val endTime = System.currentTimeMillis()
            Logger22.info(TAG, "showReinforceInput Time = ${endTime - startTime}")
        }
    }

    override fun observeInputSession(): StreamSource<InputSessionData> = ReadOnlyStream(inputSubject)

    private fun reportSendEvent(
        isBlock: Boolean,
        traceId: String,
        promptState: ChatPromptState,
    ) {
        val currentSession = AiChatManager.currentSession()

        // Calculate send reason
        val sendMsg: String = when {
            isBlock -> "success"
            currentSession.isPaused -> "sending"
            currentSession.isGenerating -> "generating"
            isBlank(this.promptState.promptSource?.text) -> "empty_text"
            this.promptState.prompt?.promptId.isNotEmpty() && this.promptState.images.isEmpty() -> "default_empty_upload_photo"
            else -> "sending"
        }

        // Refresh prompt
        promptState.refreshPrompt()

        // The chat room is told about the send using the same traceId that the event report
        // carries.
        chatRoomComponentApi.onPromptSend(traceId)

        VisualPoetEventReporter.reportPromptSendStart(
            chatSession = chatSession,
            promptType = promptState.prompt?.promptType.toString(),
            imageCount = promptState.images.size,
            sendMsg = sendMsg,
            cmdSessionReused = false,
            promptSource = VisualPoetEventReporter.buildPromptSource(
                this.promptState,
                chatSession
            ),
            imageSource = VisualPoetEventReporter.buildImageIds(this.promptState.images),
            traceId = traceId
        )
    }

    fun updateSendButton() {
        // Enabled only when nothing is generating, a selected prompt has at least one image, and
        // the text is not blank. E.g. a prompt with no image and text "hi" gives RESET_ALPHA.
        val sendState = if (!isGenerating &&
            (!promptState.prompt?.promptId.isNotEmpty() || promptState.images.isNotEmpty()) &&
            !isBlank(promptState.promptSource?.text)
        ) {
            SendBtnState.ENABLE
        } else {
            SendBtnState.RESET_ALPHA
        }
        if ((state as InputStates).sendBtnState != sendState) {
            reduce { copy(sendBtnState = sendState) }
        }
        Logger22.info(TAG, "[Change Send Button]current Send State: $sendState")
    }

    fun addImagesFromList(images: List<InputImage>) {
        // Fresh ids keep repeated picks of the same image distinct, so deleteImage removes just
        // one. updateFocus recomputes the mode a second time.
        val processedImages = images.map {
            it.copy(id = UuidUtil.randomUuid().toString())
        }
        addImages(processedImages)
        Logger22.info(TAG, "Add Image Operation!")
        updateInputMode()
        updateFocus(true, InputChangeReason.UI_ACTION_ADDED_IMAGE)
    }

    fun handleEditContent(sessionId: String?, newText: String) {
        // Unchanged text is ignored, which also absorbs the echo of this component's own state
        // writes.
        if (newText == promptState.promptSource?.text) return

        setInputText(sessionId, newText)
        Logger22.info(TAG, "Edit Content Operation!")
        updateInputMode()
        when {
            // Blank text with a selected prompt asks the action bar to clear its input.
            promptState.prompt?.promptId.isNotEmpty() && isBlank(promptState.promptSource?.text) -> {
                Logger22.info(TAG, "Unselect Operation!")
                actionBarApi?.clearInput()
            }
        }
    }

    /**
     * Payload for the input area: the page config's payload, otherwise one built from the enter params.
     */
    fun getPayload(): AIChatPayload? {
        // Enter params count only when at least one of text, imageUrl1 or imageUrl2 is set. Images
        // keep that order, the text becomes a prompt with a random id and null other fields, and
        // an empty media list is sent as null.
        if (chatSession.aiChatPageConfig?.payload != null) {
            return chatSession.aiChatPageConfig?.payload
        }
        val sceneParams = chatSession.enterParams

        if (sceneParams.text != null ||
            sceneParams.imageUrl1 != null ||
            sceneParams.imageUrl2 != null
        ) {
            val builder = MediaPayloadBuilder()

            if (sceneParams.imageUrl1 != null) {
                builder.buildImage { sceneParams.imageUrl1 }
            }
            if (sceneParams.imageUrl2 != null) {
                builder.buildImage { sceneParams.imageUrl2 }
            }

            val text = sceneParams.text
            if (text != null) {
                builder.prompt =
                    AIChatGenPrompt(UUID.randomUUID().toString(), text, null, null, null, null)
            }

            return AIChatPayload(
                builder.prompt,
                builder.medias.takeIf { it.isNotEmpty() })
        }

        return null
    }

    fun handleAddImageAction() {
        // Blocked when the image limit is reached or a prompt is shown with its image. Asking for
        // images also ends reinforce mode.
        if (inputModeState.value != InputMode3.IMAGE_MAXED && inputModeState.value != InputMode3.IMAGE_ACTION_BAR) {
            recordReinforceClick()
            val promptId = promptState.prompt?.promptId
            // A selected prompt allows one pick; otherwise the remaining slots out of two, e.g.
            // one image attached gives 1. A count of one or less selects single-pick mode.
            val maxSelectCount = if (!promptId.isNullOrEmpty()) 1 else 2 - promptState.images.size
            val provider = uiState
            val session = provider.chatSession
            val chatRoomModel = session.genModel.chatRoomModel
            // The add-image click is reported only when a chat room model exists; the album opens
            // either way, with empty strings for missing fields.
            if (chatRoomModel != null) {
                ChatRoomEventReporter.reportAddImageClick(
                    chatRoomModel.quota,
                    chatRoomModel.isNewUser,
                    session.aiChatPageConfig?.tracking?.awemeType,
                    chatRoomModel.creationId,
                    chatRoomModel.shootWay,
                    chatRoomModel.enterMethod
                )
            }
            val genModel = provider.chatSession.genModel
            val roomModel = genModel.chatRoomModel
            val bundle = AlbumParamsBuilder.build(
                roomModel?.creationId ?: "",
                maxSelectCount,
                maxSelectCount <= 1,
                69,
                roomModel?.shootWay ?: "",
                roomModel?.enterMethod ?: "",
                genModel
            )
            AlbumRouter.get().openForResult(provider.host, bundle, 1028, 1028)
            Logger22.info(TAG, "Add Image Action Operation!")
            return
        }
        Logger22.info(TAG, "handleAddImageAction return; inputModeState=${inputModeState.value}")
    }

    companion object {
        private const val TAG = "AiChatInputFeatureComponent"
    }
}
