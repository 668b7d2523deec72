/*
 * Keeps comment stickers in step with the sticker manager. On create, every comment sticker model
 * from the short video context is marked selected, and recorder, split-shoot, camera-spec and
 * bottom-tab observers are then registered. updateCommentStickersEnabled pushes an enabled flag
 * onto each comment sticker. Both paths split on the delayed-toolbar experiment: with it on, the
 * work is queued until the sticker manager is ready; with it off, the work runs at once only if
 * the manager is already present. All observers feed one CommentStickerStateCallback.
 */
package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS570S0100000_8
import lambdas.CommentListObserver
import lambdas.RecordPanelObserver
import lambdas.TabSwitchObserver

class CommentStickerController(override val diContainer: DiContainer) : BaseComponent2(), DiContainerOwner, FrameResult {

    /**
     * Starts false; setupObservers observes it through CommentListObserver so its changes reach
     * the shared callback.
     */
    private val stateHolder: StateHolder<Boolean> = StateHolder(false)

    // Registers the observers on the recorder state events.
    private fun setupObservers() {
        // Each delegate is read once into a local. The four API values are nullable, so the safe
        // calls below skip a registration when the API or its event is null.
        val states = this.stateHolder
        val videoContext = this.shortVideoContext
        val recordApi = this.recordControlApi
        val splitShootApi = this.splitShootApiComponent
        val bottomTabApi = this.bottomTabApiComponent
        val changeCameraSpecApi = this.changeCameraSpecApiComponent
        // One callback instance is shared by all five observers, so every event source goes
        // through the same state handling.
        val callback = CommentStickerStateCallback(this)
        states.observe(this, CommentListObserver(callback, 16))
        recordApi?.getControlEvent()?.observe(this, RecordPanelObserver(videoContext, callback, 6))
        // The split-shoot and bottom-tab observers both get changeCameraSpecApi, which may be
        // null, and differ only by the trailing int given to TabSwitchObserver.
        splitShootApi?.getSplitShootEvent()?.observe(this, TabSwitchObserver(callback, videoContext, changeCameraSpecApi, 0))
        changeCameraSpecApi?.getCameraSpecChangeEvent()?.observe(this, CommentListObserver(callback, 17))
        bottomTabApi?.getBottomTabIndexChangeEvent()?.observe(this, TabSwitchObserver(callback, videoContext, changeCameraSpecApi, 1))
    }

    /**
     * With the experiment on, the flag is captured in the queued callback. Otherwise it runs only
     * when the manager is already found, and does nothing if it is not.
     */
    override fun updateCommentStickersEnabled(enabled: Boolean) {
        if (ToolbarExperiment.isDelayToolbarEnabled()) {
            diContainer
                .getRegistry(ComponentRegistry4::class.java, null)
                .onComponentReady(
                    StickerManagerView::class.java,
                    AwS21S0010000_8(enabled, 6)
                )
        } else {
            // The lookup may return null or another type; the is check turns this branch into a
            // no-op in that case.
            val findComponent = diContainer.findComponent(null, StickerManagerView::class.java)
            if (findComponent is StickerManagerView) {
                val stickerManagerView = findComponent
                val comment =
                    stickerManagerView.getStickersByType(StickerType4.COMMENT)
                // Capacity comes from collectionSizeOrDefault with 10 as the fallback. Every
                // COMMENT-typed model is cast to CommentStickerModel, and the cast throws for any
                // other type.
                val comment2 = ArrayList<CommentStickerModel>(
                    CollectionUtils2.collectionSizeOrDefault(comment, 10)
                )

                for (stickerTypeModel in comment) {
                    comment2.add(stickerTypeModel as CommentStickerModel)
                }

                val comment1 = comment2
                val commentStickerModels = comment1

                // Each sticker goes to removeSticker as a copy that differs only in its fourth
                // field, set to enabled; the base model, comment model, alpha and deleted flag are
                // kept.
                for (commentStickerModel in commentStickerModels) {
                    stickerManagerView.removeSticker(
                        commentStickerModel.copy(
                            commentStickerModel.baseStickerModel,
                            commentStickerModel.commentStickerModel,
                            commentStickerModel.alpha,
                            enabled,
                            commentStickerModel.isCommentDeleted
                        )
                    )
                }
            }
        }
    }

    /**
     * Split-shoot and camera-spec lookups use injectOptional, while record panel and bottom tab
     * use inject but are still declared nullable.
     */
    private val recordControlApi: RecordPanelApi? by DiProvider.inject(diContainer, RecordPanelApi::class.java, null)
    private val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    private val splitShootApiComponent: TabSwitchController? by DiProvider.injectOptional(diContainer, TabSwitchController::class.java, null)
    private val bottomTabApiComponent: BottomTabApi? by DiProvider.inject(diContainer, BottomTabApi::class.java, null)
    private val changeCameraSpecApiComponent: PublishStateView? by DiProvider.injectOptional(diContainer, PublishStateView::class.java, null)
    fun asApiComponent(): FrameResult {
        return this
    }

    override val apiComponent: ComponentMarker
        get() = asApiComponent()

    override fun onCreate() {
        super.onCreate()
        // Read once before choosing a path, so both branches act on the same list.
        val commentStickerModels = shortVideoContext.creativeModel.stickerModel.commentStickerModels
        if (ToolbarExperiment.isDelayToolbarEnabled()) {
            diContainer
                .getRegistry(ComponentRegistry4::class.java, null)
                .onComponentReady(
                    StickerManagerView::class.java,
                    AwS570S0100000_8(
                        commentStickerModels,
                        70
                    )
                )
        } else {
            val findComponent = diContainer.findComponent(null, StickerManagerView::class.java)
            if (findComponent is StickerManagerView) {
                val stickerManagerView = findComponent
                // An empty list leaves the manager untouched.
                for (commentStickerModel in commentStickerModels) {
                    stickerManagerView.setStickerSelected(commentStickerModel, true)
                }
            }
        }
        // Observers are registered last, after the selection has been applied or queued.
        setupObservers()
    }
}
