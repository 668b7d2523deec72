/*
 * Mirrors the AI creation input API into this slot's preview and content state through dispatch
 * copies. On create it subscribes to debounced block changes and to media updates, and it loads an
 * initial video when one is configured. The two suppliers read the API's current values on demand
 * rather than the dispatched state.
 */
package app.ui

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputApi
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.TimeUnit
import ui.slot.UISlotComponent

class InputFeaturePresenter(
    val videoParams: VideoPreviewConfig,
    val host: SceneHost<Nothing>,
    override val diContainer: DiContainer
) : UISlotComponent<EditSceneApi, AiCreationPreviewScene, PreviewStates, ContentState>(
    slotScene = host
), EditSceneApi, DiContainerOwner {

    private val inputFeatureApi: AICreationInputApi by viewModel(diContainer, AICreationInputApi::class.java, null)

    private val disposables = DisposableBag()

    /**
     * Built fresh on every call, keeping only blocks that carry a userItem.
     */
    override val mentionSupplier: () -> PreviewStates = {
        PreviewStates(
            mentionList = inputFeatureApi.inputBlocks.mapNotNull { block -> block.userItem }
        )
    }

    override val inputSupplier: () -> ContentState = {
        ContentState(
            originInput = inputFeatureApi.inputBlocks,
            inputMedia = inputFeatureApi.mediaLive.value
        )
    }

    override fun onCreate() {
        super.onCreate()

        // Block changes are debounced by 300 ms and handled on the main thread, and a null list
        // becomes an empty mention list.
        inputFeatureApi.blocksFlow.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(MainSchedulers.mainThread())
            .subscribe {
                updateMentionList(it?.mapNotNull { block -> block.userItem } ?: emptyList())
            }.also { disposables.add(it) }

        with(inputFeatureApi) {
            mediaLive.observe(this@InputFeaturePresenter) {
                updateMedia(it)
            }
            progressLive.observe(this@InputFeaturePresenter) {
            }
        }

        // Nothing loads unless initVideoUri yields a URI, and a missing token flag means no token.
        videoParams.initVideoUri?.create()?.also { uri ->
            loadVideo(uri, videoParams.videoNeedToken?.create() ?: false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun updateMentionList(mentions: List<MentionDataItem>) {
        dispatch { copy(mentionList = mentions) }
    }

    fun updateMedia(media: MediaModel?) {
        dispatch { copy(inputMedia = media) }
    }

    private fun loadVideo(uri: String, needToken: Boolean) {
        dispatch {
            copy(videoPreviewUri = uri, videoNeedToken = needToken)
        }
        // The close control on the preview is shown only when a clickXonPreview handler is set.
        if (videoParams.clickXonPreview != null) {
            dispatch { copy(showCloseOnPreview = true) }
        }
    }
}
