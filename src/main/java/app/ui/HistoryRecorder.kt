package app.ui

import app.lambdas.StartFlowLambda
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.Pair
import kotlin.jvm.internal.AFwS191S0000000_15

class HistoryRecorder(
    override val diContainer: DiContainer,
) : BaseComponent(), EditPrePublishApi, DiContainerOwner {

    val editModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    val rootScene: RootGroupScene by DiProvider.provide(diContainer, RootGroupScene::class.java, null)
    val editAdapterApi: EditorComponentsHolder? by DiProvider.provideLazy(diContainer, EditorComponentsHolder::class.java, null)

    private val selfAdapter: EditPrePublishApi = this
    private val presenterLazy = LazyFactory.createLazy(AFwS191S0000000_15.`get$arr$`(271))

    var draftSession: EditorState? = null
    var resumed: Boolean = false

    // -------------------------------------------------------------------------
    // BaseComponent / EditorComponentsHolder contract
    // -------------------------------------------------------------------------

    override fun getApiComponent(): ComponentMarker = selfAdapter

    override fun onHide() = Unit

    override fun onShow() = Unit

    override fun onRelease() = Unit

    // -------------------------------------------------------------------------
    // EditPrePublishApi contract
    // -------------------------------------------------------------------------

    fun getAdapter(): EditPrePublishApi = selfAdapter

    override fun initPublish() {
        val presenter = resolvePresenter()
        val scene = rootScene
        val activity = ComponentUtils.getActivity(this)
        presenter.initPublish(editModel)
    }

    override fun startPublishFlow(editor: EditorState?) {
        draftSession = editor
        val model = editModel
        if (CanvasHelper.isEditorProFlow(model)) {
            editAdapterApi?.getEditorPageLiveDataContract()?.let { liveData ->
                liveData.observe(this, StartFlowLambda(this, editor, 9))
            }
            return
        }

        val presenter = resolvePresenter()
        val scene = rootScene
        val host = ComponentUtils.getActivity(this)
        presenter.startPublish(scene, host, editModel, editor)
    }

    override fun resumePublish() {
        val presenter = resolvePresenter()
        presenter.resume(editModel)
    }

    override fun handleIntent(intent: Intent?, editor: EditorState?, isPublish: Boolean) {
        val presenter = resolvePresenter()
        presenter.handleIntent(editModel, intent, editor, isPublish)
    }

    override fun onMusicSelected(musicLiveData: LiveDataSourceAdapter<Pair<Boolean, AVMusic>>?) {
        // Intentionally no-op.
    }

    override fun onToolbarClick(iconId: Int) {
        when (iconId) {
            1,
            1101,
                -> Unit

            else -> {
                if (ToolbarClickSwitch.ENABLED.value &&
                    !ContentInfoUtils.isPhotoCreationMode(editModel) &&
                    !ContentInfoUtils.isCanvasVideo(editModel)
                ) {
                    if (iconId !in ErrorCodeTable.codes.value &&
                        resolvePresenter().hasPendingPublish() &&
                        !resolvePresenter().isPublishing()
                    ) {
                        recordEvent("click toolbar icon $iconId")
                    }
                    return
                }

                recordEvent("click toolbar icon $iconId")
            }
        }
    }

    override fun recordEvent(event: String) {
        val presenter = resolvePresenter()
        presenter.logEvent(editModel, event)
    }

    // -------------------------------------------------------------------------
    // Internals
    // -------------------------------------------------------------------------

    fun resolvePresenter(): PublishService {
        return presenterLazy.value as PublishService
    }

    companion object
}
