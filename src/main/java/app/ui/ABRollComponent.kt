/*
 * Keeps a roll scene inside a host container and tracks whether it is shown in rollState. The
 * scene is added hidden when the component is built. After that, show, idle and hide move
 * rollState between HIDDEN, SHOWING and IDLED, and show and hide also show or hide the scene on
 * the host. The setters store callbacks that the matching getters hand back unchanged, and
 * getPanelStateFlow passes on the scene's dataChannel.
 */
package app.ui

import com.bytedance.als.g0

class ABRollComponent(
    private val host: SceneHost6,
    override val diContainer: DiContainer,
    private val containerId: Int
) : BaseComponent2(),
    RecordingPanelController,
    DiContainerOwner {

    /**
     * These three callbacks stay null until their setters run. The getters return whatever was
     * last stored.
     */
    private var panelFactory: (() -> AbRollGallerySelect)? = null
    private var visibilityFilter: ((SwipeDirection2) -> Boolean)? = null
    private var stateListener: (((Boolean) -> Unit) -> Unit)? = null

    override val apiComponent: RecordingPanelController = this
    /**
     * Although this is lazy, the init block reads it, so the scene is created during construction.
     */
    private val rollView: RollScene by lazy { RollScene() }

    init {
        // Because the scene is already added here, show() normally takes the host.show branch
        // instead of adding it again.
        SceneTransactionUtils.addHidden(
            host = host,
            containerId = containerId,
            scene = rollView,
            tag = "ABRoll"
        )
    }

    /**
     * It starts HIDDEN, which matches the scene being added hidden in init.
     */
    val rollState: g0<PageState12> = g0(PageState12.HIDDEN)

    override fun getPanelStateFlow(): ValueState<Pair<DualRollState, TransitionType3>> {
        return rollView.dataChannel
    }

    override fun setPanelFactory(factory: () -> AbRollGallerySelect) {
        panelFactory = factory
    }

    override fun setOnStateChanged(listener: ((Boolean) -> Unit) -> Unit) {
        stateListener = listener
    }

    override fun setVisibilityFilter(filter: (SwipeDirection2) -> Boolean) {
        visibilityFilter = filter
    }

    override fun getContentProvider(): (() -> AbRollGallerySelect)? = panelFactory

    override fun getVisibilityPredicate(): ((SwipeDirection2) -> Boolean)? = visibilityFilter

    override fun getStateListener(): ((((Boolean) -> Unit) -> Unit))? = stateListener

    override fun getStateFlow(): LiveDataSourceAdapter<PageState12> {
        return rollState
    }

    override fun show() {
        // This early return makes repeated show() calls do nothing.
        if (rollState.LIZJ() == PageState12.SHOWING) {
            return
        }
        // If the host no longer holds the scene, it is added again under the same "ABRoll" tag.
        // Otherwise it is only made visible.
        if (host.isAdded(rollView)) {
            if (host.isShowing(rollView)) {
                return
            }
            host.show(rollView)
        } else {
            host.add(containerId, rollView, "ABRoll")
        }
        rollState.LJII(PageState12.SHOWING)
    }

    override fun idle() {
        // Only SHOWING can become IDLED. From HIDDEN or IDLED, this call changes nothing.
        if (rollState.LIZJ() != PageState12.SHOWING) {
            return
        }
        rollState.LJII(PageState12.IDLED)
    }

    override fun hide() {
        if (rollState.LIZJ() == PageState12.HIDDEN) {
            return
        }
        // The state is set to HIDDEN before the host hides the scene, and this works from both
        // SHOWING and IDLED.
        rollState.LJII(PageState12.HIDDEN)
        host.hide(rollView)
    }

    companion object
}
