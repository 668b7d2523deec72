/*
 * Binds the music panel's bottom bar and keeps it in sync with the music controller's state.
 * onViewBound inflates the bottom-bar stub and caches its child views. It hands the bar to the
 * selection controller and, when the cache config is enabled, builds a strip banner helper in the
 * new or old style. onBindLifecycle connects the controller's state selections, the vertical
 * view's music change events and the controller's event and buz data sources to handlers scoped to
 * the owner. refreshMusicPanel recomputes whether there is music and pushes that into the
 * controller state, and updateMusicState either updates the UI state or falls back to the default
 * tab.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class MusicPanelView5(
    override val diContainer: DiContainer
) : MusicViewHooks(), DiContainerOwner {
    
    var container: RelativeLayout? = null
    /**
     * Assigned only in onViewBound from the inflated stub; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomBarView: View
    var bottomLayout: FrameLayout? = null
    var coverImage: ImageView? = null
    var leftContainer: ViewGroup? = null
    var rightContainer: ViewGroup? = null
    var iconView: TuxIconView? = null
    
    private val params: InitParams by diInject()
    private val musicPanelContext: MusicPanelContext by diInject()
    private val verticalMusicView: VerticalMusicView by diInject()
    private val musicLogicPresenter: IMusicLogicPresenter by diInject()
    private val lyricsApi: ILyricStickerEffectDataLogicComponent? by diInjectOptional()
    private val editModel: VideoPublishEditModel? by diInjectOptional()
    
    /**
     * Created on first access and then reused, so onViewBound, onBindLifecycle and
     * refreshMusicPanel all work with one controller instance.
     */
    private val controllerLazy: Lazy<MusicPanelController2> = lazy { MusicPanelController2(diContainer) }
    /**
     * The same lazily created binder gets the view in onViewBound, the owner in onBindLifecycle
     * and refresh calls in refreshMusicPanel.
     */
    private val bottomBarBinderLazy: Lazy<MusicSelectionController> = lazy { MusicSelectionController(diContainer) }
    
    fun getLogicPresenter(): IMusicLogicPresenter = musicLogicPresenter
    fun getMusicController(): MusicPanelController2 = controllerLazy.value
    fun getParams2(): InitParams = params
    fun getVerticalMusicView2(): VerticalMusicView = verticalMusicView
    
    override fun onViewBound(view: View) {
        container = view.findViewById(R.id.obd) as RelativeLayout?
        ViewVisibilityUtils.hide(view.findViewById(R.id.c46))
        
        // Inflating replaces the stub with its layout, so the bottom-bar children below are looked
        // up in the inflated view rather than in the root view.
        bottomBarView = (view.findViewById(R.id.vs_bottom_bar_v2) as ViewStub).inflate()
        val layout = bottomBarView.findViewById(R.id.c17) as FrameLayout?
        ViewUtils5.configureBottomLayout(getParams2().selectedIndex, layout)
        bottomLayout = layout
        
        coverImage = bottomBarView.findViewById(R.id.ldj) as ImageView?
        
        leftContainer = bottomBarView.findViewById(R.id.mya) as ViewGroup?
        rightContainer = bottomBarView.findViewById(R.id.mzy) as ViewGroup?
        iconView = bottomBarView.findViewById(R.id.jhj) as TuxIconView?
        
        bottomBarBinderLazy.value.bindView(bottomBarView)
        
        // Without the cache config, the cover image gets a toolbar-style background with zero
        // corner radius. With it, a strip banner helper is built instead.
        if (!getParams2().cacheConfig.enabled) {
            coverImage?.setBackground(
                ToolbarStyleConfig().apply { setCornerRadius(0) }.buildStyle(getParams2().context)
            )
        }
        
        if (getParams2().cacheConfig.enabled) {
            // The helper is constructed and not stored. The new-UI variant also takes the
            // controller, the root view and two presenter references; the old one takes the bottom
            // bar and one reference.
            if (isNewUiAdapted()) {
                StripBannerController(
                    getParams2(),
                    getVerticalMusicView2(),
                    getMusicController(),
                    view,
                    ::getLogicPresenter,
                    ::getLogicPresenter
                )
            } else {
                StripBannerViewHolder(
                    getParams2(),
                    getVerticalMusicView2(),
                    view,
                    bottomBarView,
                    ::getLogicPresenter
                )
            }
        }
        
        // When the params ask to keep the selection, the selection state is restored right after
        // binding.
        if (getParams2().keepSelection) {
            updateMusicState()
        }
        
        view.findViewById<View>(R.id.volume_click_view)?.let { ViewUtils5.setClickListener(this::onVolumeClick, it) }
        view.findViewById<View>(R.id.v3r)?.let { ViewUtils5.setClickListener(this::onTapClick, it) }
        
        // A width of -1 is MATCH_PARENT. The height of 44 dp and the top margin of 14 dp are
        // rounded to pixels and applied only if the container was found.
        val layoutParams = LinearLayout.LayoutParams(
            -1,
            DimensionUtils2.roundToPx(DpConverter2.numberDpToPx(44.0f))
        )
        layoutParams.topMargin = DimensionUtils2.roundToPx(DpConverter2.dpToPx(14.0f))
        container?.let { ViewUtils5.setLayoutParams(it, layoutParams) }
    }
    
    override fun onBindLifecycle(owner: LifecycleOwner) {
        val stateHolder = getMusicController().stateHolderRef
        bottomBarBinderLazy.value.bindLifecycle(owner)
        
        // Each of these three state selections is observed with the owner and
        // Lifecycle.State.STARTED, and only the new value is passed to its handler.
        stateHolder.selectLive(VolumeVisibleRef)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { _, isVisible ->
                onVolumeVisibilityChanged(isVisible)
            }
        
        stateHolder.selectLive(IsMusicEnabledRef)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { _, enabled ->
                onMusicEnabledChanged(enabled)
            }
        
        stateHolder.selectLive(RemoveLyricsEventRef)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { _, event ->
                onRemoveLyricsEvent(owner, event)
            }
        
        // Music change events from the vertical view are observed at RESUMED rather than STARTED.
        getVerticalMusicView2().musicChangeEvent.observeEvent(owner, Lifecycle.State.RESUMED) {
            onVerticalMusicEvent(it)
        }
        
        val controller = getMusicController()
        // Both sources are nullable. When a source or its data is missing, no observer is
        // registered for it.
        controller.musicEventSource?.getMusicEvent()?.LIZ(owner) {
            controller.onMusicEvent(it)
        }
        
        controller.musicBuzProvider?.getMusicBuzData()?.observe(owner) {
            controller.onMusicBuzModelChanged(it)
        }
    }
    
    override fun refreshMusicPanel() {
        bottomBarBinderLazy.value.refresh()
        
        val controller = getMusicController()
        // When the controller has no edit model, nothing is pushed to the state holder.
        controller.editModel?.let { publishEditModel ->
            // On the "on this day" preview page the music state comes from the buz model, not the edit model
            val hasMusic = if (publishEditModel.creativeModel.onThisDayData.isInOnThisDayPreviewPage()) {
                MusicPanelController2.hasMusicInBuzModel(controller.musicBuzProvider?.getMusicBuzData()?.value)
            } else {
                publishEditModel.hasMusic()
            }
            
            controller.stateHolder.setState({ state ->
                controller.applyMusicState(state, publishEditModel, hasMusic)
            }, true)
        }
        
        if (getParams2().keepSelection) {
            updateMusicState()
        }
    }
    
    fun updateMusicState() {
        val avMusic = getLogicPresenter().musicState.getCurrentMusic().extractAVMusic()
        
        // The else branch runs only when auto select or recommend is on, the selection is not
        // locked and there is current music. Example: with auto select on, recommend off, not
        // locked and no music, the first branch is taken and the first DefaultMusicTab is
        // selected. With music present, the UI state is updated to true instead.
        if (!getLogicPresenter().isAutoSelectEnabled() && !getLogicPresenter().isRecommendEnabled() || getLogicPresenter().isSelectionLocked() || avMusic == null) {
            if (getLogicPresenter().isAutoSelectEnabled() && avMusic == null) {
                (getParams2().tabViews.firstOrNull { it is DefaultMusicTab } as DefaultMusicTab?)?.select()
            }
        } else {
            getParams2().uiState.update(true)
        }
    }
}
