/*
 * Keeps the list of chosen AIGC reference images, which is stored as the panel API's tag list, and
 * copies panel API streams into an EPImageSelectorState. An upload starts in
 * onUploadReferenceImage, which records the target slot and opens the album dialog once the user
 * is authorized, asking through a terms dialog when needed. The picked path comes back through
 * onActivityResult, which reports it and passes it to addSelectedImage; removeImageAt takes paths
 * out again. Each list change writes the whole filtered list back and logs its size.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * AIGC 参考图选择 Presenter：维护已选参考图列表并处理相册选图结果。
 */
class AigcImageSelectPresenter(
    private val sceneHost: SceneHost6,
    private val activity: Activity,
    private val diContainer: DiContainer,
    val selectConfig: EpImageSelectorConfig
) : EditPresenterBase<AudioMixEventHost, ListPresenter, EPImageSelectorState, ItemCallbacks>(
    sceneHost,
    diContainer
), AudioMixEventHost, ActivityResultHandler {

    private val editorProLoaderApi: EditorProLoaderApi by DiProvider.provide<EditorProLoaderApi>(
        diContainer, EditorProLoaderApi::class.java
    )
    /** AIGC 生成面板 API（负责读写 tagList） */
    val aigcGeneratePanelApi: AigcPanelView by DiProvider.provide<AigcPanelView>(
        diContainer, AigcPanelView::class.java
    )
    /**
     * Starts as the stored authorization flag and turns true once the terms dialog is accepted
     * here. It is sent as is_first_authorized with upload reports.
     */
    private var isFirstAuthorized = AigcPreferences.isAuthorized()

    /**
     * Holds the slot chosen by the latest onUploadReferenceImage call. It stays -1 until then, and
     * with -1 addSelectedImage neither appends nor replaces.
     */
    private var selectedImageIndex = -1

    private val selectedIndexEvent = MutableLiveEvent<Int>()

    val editModel: VideoPublishEditModel?
        get() = this.editorProLoaderApi.editModel

    /** 已选图片：tagList 中通过校验的项。 */
    val selectedImages: List<String>
        get() {
            // A missing tag list counts as empty, and entries failing isNotNullOrEmpty are
            // dropped. Indexes therefore follow the filtered list, not the raw tags.
            val tagList = aigcGeneratePanelApi.observeTagList().getValue()
            return tagList?.filter { it.isNotNullOrEmpty() } ?: emptyList()
        }

    override fun buildStateEvent(): () -> ItemCallbacks {
        return { ItemCallbacks(this) }
    }

    override fun buildState(): () -> ListPresenter {
        return { ListPresenter(this) }
    }

    override fun buildStateEmitter(): () -> EPImageSelectorState {
        return { EPImageSelectorState() }
    }

    override fun observeSelectedIndex(): LiveEvent<Int> {
        return selectedIndexEvent
    }

    override fun getDiContainer(): DiContainer {
        return this.diContainer
    }

    /**
     * 将一张图片添加到已选图片列表。
     *
     * - 当前索引等于列表长度时追加到末尾；
     * - 当前索引已有图片时替换该项。
     *
     * @param photoPath 图片路径
     */
    fun addSelectedImage(photoPath: String) {
        val selectApi: AigcPanelView = this.aigcGeneratePanelApi
        val currentList = selectedImages.toMutableList()

        // Example with two images: index 2 appends a third image and sets promptOrMediaError,
        // index 1 replaces the second and sets audioResult, and index 5 or -1 changes nothing. An
        // empty path also changes nothing.
        if (photoPath.isNotEmpty()) {
            if (currentList.size == selectedImageIndex) {
                currentList.add(photoPath)
                updateState { state: EPImageSelectorState -> state.copy(promptOrMediaError = photoPath) }
            } else if (selectedImageIndex >= 0 && selectedImageIndex < currentList.size) {
                val oldValue = currentList.get(selectedImageIndex)
                if (oldValue.isNotEmpty()) {
                    // 仅当该索引已有图片时才替换
                    currentList.set(selectedImageIndex, photoPath)
                    updateState { state: EPImageSelectorState -> state.copy(audioResult = photoPath) }
                }
            }
        }

        // The list is written back in every case, so even a call that changes nothing replaces the
        // tag list with its filtered copy.
        selectApi.observeTagList().setValue(currentList)
        logSelectedImages("onSelectedImage", currentList)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleListener(true)

        val api = aigcGeneratePanelApi
        // Each panel API stream is copied into its own state field, observed with this presenter
        // as lifecycle owner.
        api.observeLoading().observe(this,
            Observer { state: LoadingState -> updateState { s -> s.copy(logo = state) } })
        api.observeReady().observe(this,
            Observer { state: ReadyState -> updateState { s -> s.copy(logoResult = state) } })
        api.observeEnabled().observe(this,
            Observer { state: EnabledState -> updateState { s -> s.copy(promptResult = state) } })
        api.observeChecked().observe(this,
            Observer { state: CheckedState -> updateState { s -> s.copy(autoEnhance = state) } })
        api.observeTags().observe(this,
            Observer { tags: MutableList<String?>? ->
                updateState { s ->
                    s.copy(
                        audioUrl = mapTagsToUiTags(
                            tags, api
                        )
                    )
                }
            })
        api.observeError().observe(this,
            Observer { error: ErrorState? ->
                updateState { s -> s.copy(postProcess = error) }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleListener(false)
    }

    override fun setProcessing(processing: Boolean) {
        updateState { it.copy(isProcessing = processing) }
    }

    /** 记录图片选择日志。 */
    private fun logSelectedImages(action: String, images: List<String>) {
        ToolsLog.info(
            LogTag2.imageSelector, "EPImageSelector",
            "$action::selectedImageCount: ${images.size}"
        )
    }

    /**
     * 从当前已选图片列表移除目标项，并通知 UI 状态变化。
     *
     * @param index 删除的索引
     * @param filePath 删除的图片路径
     */
    fun removeImageAt(index: Int, filePath: String) {
        val selectApi: AigcPanelView = this.aigcGeneratePanelApi
        val selectedList = selectedImages.toMutableList()
        // remove drops only the first entry equal to filePath, and an absent path still gets the
        // list written back. index does not pick the entry; it only reaches the state as
        // statusOrProgress.
        if (selectedList.contains(filePath)) {
            selectedList.remove(filePath)
        }
        selectApi.observeTagList().setValue(selectedList)
        logSelectedImages("onImageDeleted", selectedList)

        // 通知 UI 状态更新
        updateState { state ->
            state.copy(statusOrProgress = index)
        }

        // Reports the delete click through setPrompt after the list and the state have changed.
        aigcGeneratePanelApi.setPrompt("click_delete_reference_image")
    }

    /**
     * With resume true the scene gets onItemDeselected, and with false it gets onItemSelected. A
     * scene that is not a KeyEventListener is left alone.
     */
    private fun lifecycleListener(resume: Boolean) {
        val f = currentScene(this.sceneHost)
        if (f is KeyEventListener) {
            if (!resume) {
                f.onItemSelected(this)
                return
            }
            f.onItemDeselected(this)
        }
    }

    fun onUploadReferenceImage(imageIndex: Int) {
        // Stored before the dialog opens so that the result handled in onActivityResult lands in
        // this slot.
        this.selectedImageIndex = imageIndex
        withAuthorization {
            // 授权通过后拉起 AIGC 图片选择 Dialog。
            AigcImageSelectDialogFragment.Companion.showAigcImageSelectDialog(this.activity)
        }
        // Runs right after withAuthorization returns, whether the picker opened at once or only
        // the terms dialog was shown.
        aigcGeneratePanelApi.setPrompt("click_upload_reference_image")
    }

    /**
     * If already authorized, the action runs at once. Otherwise the popup show event is reported
     * when an edit model exists, and the terms dialog saves the user's choice. Only acceptance
     * marks isFirstAuthorized and runs the action.
     */
    private fun withAuthorization(onAuthorized: () -> Unit) {
        if (AigcPreferences.isAuthorized()) {
            onAuthorized()
            return
        }
        val editModel = this.editModel
        if (editModel != null) {
            val playerComponent = this.playerComponent
            val params: ParamsBuilder = AigcEventReporter.createParams(editModel, playerComponent)
            EventTracker4.trackEventAll(
                "ai_create_authorized_popup_show", params.params
            )
        }
        PromptDialogHelper.showTermsDialog(
            this.sceneHost.requireActivity(), {
                AigcPreferences.setAuthorized(true)
                isFirstAuthorized = true
                onAuthorized()
            }, { AigcPreferences.setAuthorized(false) }, null
        )
    }

    fun toggleAddEnabled(isEnabled: Boolean) {
        updateState { state -> state.copy(recordingUrl = isEnabled) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only this request code is handled; any other code returns false without reading the
        // intent.
        if (requestCode != 10008) {
            return false
        } else {
            val value = data?.let { getIntentExtraSafely(it, "key_ep_aigc_selected_image") } ?: ""
            // A null intent, a missing extra or an extra whose read threw all end up as an empty
            // value here, which returns false with no image added.
            if (value.isEmpty()) {
                return false
            }

            val api = this.editModel
            if (api != null) {
                val pc = this.playerComponent
                val entrySource = this.aigcGeneratePanelApi.getEnterSource()

                // The flags are sent as 1 or 0. The report is skipped when there is no edit model,
                // but the image is still added below.
                val isFirst = if (this.isFirstAuthorized) 1 else 0
                val isFromResult = if (aigcGeneratePanelApi.isFromResultPage()) 1 else 0

                val params: ParamsBuilder =
                    AigcEventReporter.createParams(api, pc)
                params.putSanitized("enter_source", entrySource)
                params.putInt(isFromResult, "is_from_result_page")
                params.putInt(isFirst, "is_first_authorized")
                params.putSanitized("status", "success")
                EventTracker4.trackEventAll(
                    "album_image_upload_status", params.params
                )
            }

            addSelectedImage(value)
            return true
        }
    }

    companion object {
        @JvmStatic
        fun getIntentExtraSafely(intent: Intent, key: String?): String? {
            return try {
                intent.getStringExtra(key)
            } catch (_: Exception) {
                null
            }
        }
    }
}
