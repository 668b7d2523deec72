/*
 * Builds the hot-music tab panel: it inflates a layout, wires its RecyclerView to a
 * MusicListAdapter, and takes its collaborators from the shared DiContainer through delegated
 * properties. Loads run as GlobalScope coroutines on Dispatchers.IO and receive this panel.
 * refreshIfEmpty starts a load only when the adapter has no data and isLoading is false.
 * Related-video requests are limited to one per music id. Playback and selection go through
 * verticalMusicView, videoPlayerComponent and initParams.musicRepo.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HotMusicTabPanel(
    val source: String,
    val context: Context,
    val container: DiContainer,
) : ApiComponentOwner {

    override val diContainer: DiContainer get() = container

    /**
     * Each collaborator is looked up in container by DiProvider; the two looked up with
     * provideService use a different lookup from the others.
     */
    val initParams by DiProvider.provide(container, InitParams::class.java, null)
    val verticalMusicView by DiProvider.provide(container, VerticalMusicView::class.java, null)
    val musicLogicPresenter by DiProvider.provide(container, MusicLogicPresenter::class.java, null)
    val mobHelper by DiProvider.provide(container, VerticalMusicPanelMobHelper::class.java, null)
    val videoPlayerComponent by DiProvider.provide(container, VideoPlayerComponent::class.java, null)
    val recordMusicCutApi by DiProvider.provideService(container, MusicCutApiComponent::class.java, null)
    val lifecycleOwner by DiProvider.provideService(container, LifecycleOwner::class.java, null)
    val musicPanelContext by DiProvider.provide(container, MusicPanelContext::class.java, null)

    var pendingAction: AnimatorFactory? = null

    var cursor = 0
    var isLoading = false
    var shouldAutoPlay = false
    var isFirstLoad = true

    // Music ids whose related videos were already requested
    val requestedMusicIds = mutableSetOf<String>()
    val labels by lazy(AlignmentKeys.getArr(244))
    val hints by lazy(StringArrayLambdas.getArr(336))
    val loadingMessage by lazy(AnimatorFactory(this, 1402))
    val retryLabel by lazy(AnimatorFactory(this, 1401))
    val emptyMessage by lazy(AnimatorFactory(this, 1400))
    var lastClickedPosition = -1

    /**
     * The setter clears the item animator on every non-null RecyclerView assigned, so the init
     * block gets this just by assigning recyclerView.
     */
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            field?.itemAnimator = null
        }

    var loadingView: ContentContainer? = null
    var placeholderView: StatusTextView? = null

    var musicAdapter: MusicListAdapter? = null

    /**
     * Showing the placeholder first clears the adapter data, so the list and the placeholder are
     * not filled at once, and then starts its auto retry. Both branches do nothing while
     * placeholderView is null.
     */
    fun setPlaceholderVisible(visible: Boolean) {
        if (visible) {
            musicAdapter?.clearData()
            placeholderView?.let {
                ViewUtils5.setVisibilityState(it, 0)

                it.startAutoRetry()
            }
        } else
            placeholderView?.let {
                ViewUtils5.setVisibilityState(it, 8)
            }
    }

    /**
     * Does nothing unless the view is selectable and the adapter has at least one item. It then
     * selects and plays item 0 under the hot tab key. An early return leaves shouldAutoPlay and
     * autoSelect unchanged.
     */
    fun playFirstMusic() {
        if (!verticalMusicView.isSelectable) return
        if (musicAdapter?.data.isNullOrEmpty()) return
        musicAdapter?.selectPosition(0)
        musicAdapter?.data?.let { list ->
            list.getItemAt(0)?.let { item ->
                verticalMusicView.showError(item.musicId ?: "")
                verticalMusicView.playMusic(
                    0,
                    item,
                    MusicTab.TAB_HOT.getStringValue(),
                    true,
                    false
                )
            }
        }
        shouldAutoPlay = false
        initParams.autoSelect = false
    }

    /**
     * Clears the player's playing position (-1) and item first. The holder update happens only
     * when the row at that position is currently laid out, because
     * findViewHolderForAdapterPosition returns null otherwise.
     */
    fun refocusItem(position: PlayingPosition) {
        val component = videoPlayerComponent
        component.playingPosition = -1
        component.playingItem = null
        (recyclerView?.findViewHolderForAdapterPosition(position.value) as? MusicVideoViewHolder)?.let {
            it.setCheckedState(true)
            it.resetAllItems()
        }
    }

    /**
     * Returns with no event when the config check fails, when there is no adapter or when there is
     * no item at the position. Otherwise it sends a share event and then a use event that carries
     * the position, the hot tab key and source.
     */
    fun playMusicAtPosition(position: PlayingPosition) {
        if (!MusicABTestManager.getMusicBitOptimFilterConfig()) return
        val adapter = musicAdapter ?: return
        val music = adapter.data?.getItemAt(position.value) ?: return
        initParams.musicRepo.onMusicShare(null, MusicTab.TAB_HOT.getStringValue(), null)
        initParams.musicRepo.onMusicUse(
            music,
            position.value,
            MusicTab.TAB_HOT.getStringValue(),
            false,
            initParams.showSearch,
            null,
            MusicEventParams(null, initParams.uiState.isSimilarEnabled(), null, null, 7),
            source
        )
    }

    /**
     * The isLoading check keeps a second load from starting while one is running. A load shows the
     * loading view and hides the placeholder before the coroutine is launched.
     */
    fun refreshIfEmpty() {
        if (isLoading) return
        if ((musicAdapter?.data.isNullOrEmpty())) {
            loadingView?.let {
                ViewUtils5.applyVisibility(it, 0)
            }
            setPlaceholderVisible(false)
            GlobalScope.launch(Dispatchers.IO, block = LoadMusicCoroutine2(this, null, true))
        }
    }

    fun loadMusicDetail(music: MusicModel, position: Int) {
        // Set.add returns false for an id already present, so each music id launches at most one
        // request for the lifetime of this panel.
        if (!requestedMusicIds.add(music.musicId)) return
        GlobalScope.launch(Dispatchers.IO, block = LoadRelatedVideosCoroutine(this, music, position, null))
    }

    /**
     * Assigned at the end of init, after all wiring is done.
     */
    val rootView: View

    init {
        val inflate = ViewUtils5.inflate(R.layout.i69, ViewUtils5.layoutInflater(context), null)

        recyclerView = inflate.findViewById(R.id.t7k)

        this.loadingView = inflate.findViewById(R.id.urz)

        (inflate as? FrameLayout)?.let {
            placeholderView = verticalMusicView.createPanel(
                it,
                CallbackLambda5(this, 332)
            )
        }

        // The adapter's callback wraps loadCallback, so the adapter can only be built after it.
        // loadCallback then receives the adapter afterwards, as shown below.
        val loadCallback = MusicLoadCallback(
            panelConfig = initParams,
            initialTab = MusicTab.TAB_HOT,
            presenter = verticalMusicView,
            panelController = musicLogicPresenter
        )

        val pageConfig = initParams.pageConfig

        musicAdapter = MusicListAdapter(
            container,
            HotMusicTabCallback(this, pageConfig, loadCallback),
            musicLogicPresenter.getMusicState(),
            pageConfig
        )

        if (pageConfig.isCutEnabled) {
            recyclerView?.itemAnimator = null
        }

        musicAdapter?.bindLoadMoreListener(PanelAdapterListener(this))

        loadCallback.listAdapter = musicAdapter

        // Uses a vertical WrapLinearLayoutManager and a list decoration built from the
        // RecyclerView's own context.
        recyclerView?.let {
            it.addItemDecoration(SoundListDecoration(it.context, 0))
            it.layoutManager = WrapLinearLayoutManager(it.context, RecyclerView.VERTICAL)
            it.adapter = musicAdapter
        }

        rootView = inflate
    }
}
