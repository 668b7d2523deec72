/*
 * Shows a pager of media items for preview and keeps it in step with ChooseMediaViewModel.
 * onActivityCreated finds the views, styles them, attaches PreviewPageListener and subscribes to
 * the view model, so the media list and selected count reach the adapter and count label.
 * onProgressChanged turns an entry progress value into the pager's background alpha and the back
 * button's visibility. PreviewPageListener calls back into fetchMediaInfo and the shared fields
 * when the page changes. The selectSubscribe and subscribe overrides all hand off to
 * SubscribeHelper with the scene as receiver.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaViewModel
import com.ss.android.ugc.tiktok.lite.R
import app.listener.ActionClickListener
import app.listener.TuxIconClickListener

/**
 * Scene for preview media
 */
class MediaPreviewScene : SceneHost3(), ILifecycleOwnerHolder, PreviewInteractor {
    /**
     * Assigned in onActivityCreated and null until then, so every use goes through a null-checked
     * call.
     */
    var viewPager: ViewPager? = null

    /**
     * Its mediaList is replaced as a whole on each media-list state update.
     */
    var previewAdapter: ChooseMediaPagerAdapter? = null

    var pageChangeCallback: PreviewPageListener? = null

    var viewModel: ChooseMediaViewModel? = null

    var titleTextView: TextView? = null
    var backButton: View? = null
    var subscribeButton: View? = null
    var maxCountTextView: TextView? = null

    var countLayout: View? = null

    var ivPreviewSelectMark: TextView? = null

    /**
     * Written by PreviewPageListener.onPageSelected; fetchMediaInfo declares its own local of the
     * same name and reads the pager's current item instead.
     */
    var currentPosition = 0

    var mediaSelector: ChooseMediaCallbacks? = null


    var videoCoverLayout: LinearLayout? = null

    var videoCoverSelectedBackground: View? = null

    var videoCover: TuxImageView? = null

    var videoPreviewLayout: FrameLayout? = null

    /**
     * Starts true; lockInteraction is the only shown code that changes it, and it only ever sets
     * false.
     */
    var canInteract = true

    /**
     * Cleared the first time progress reaches exactly 1.0f.
     */
    var isFirstLoad = true

    override fun lockInteraction() {
        canInteract = false
    }

    override fun isInteractive(): Boolean = canInteract

    /**
     * The returned view comes from mediaSelector, so this is null whenever mediaSelector is null.
     */
    override fun getPreviewView(): View? {
        previewAdapter?.mediaList?.let { list ->
            list.getOrNull(viewPager?.currentItem ?: -1)
        }
        return mediaSelector?.getPreviewView()
    }

    override fun onProgressChanged(progress: Float) {
        // Progress scales to a 0..255 alpha, e.g. 0.5f gives 127; negative progress is clamped to
        // 0, but values above 1 are not clamped.
        val alpha: Int = Math.max(0, (progress * 255).toInt())
        viewPager?.apply {
            setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        }
        // Exact float comparison: the back button is shown only at exactly 1.0f, and any other
        // value makes it INVISIBLE, keeping its layout space.
        if (progress == 1.0f) {
            if (isFirstLoad) {
                isFirstLoad = false
            }
            backButton?.apply {
                visibility = View.VISIBLE
                requestLayout()
            }
        } else {
            backButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Updates the select mark for the current index's media model and queries its flag
     * @param models list of media resources
     */
    fun fetchMediaInfo(models: List<TikTokMediaModel>,
        included: (Boolean) -> Unit) {
        // With no pager this is -1, so getOrNull yields null and the method returns without
        // touching the mark or calling included.
        val currentPosition = viewPager?.currentItem ?: -1
        val model = (models.getOrNull(currentPosition)) ?: return

        // Full opacity only when the selector reports selectable; half opacity otherwise,
        // including when mediaSelector is null.
        if (mediaSelector?.isSelectable() == true) {
            ivPreviewSelectMark?.setAlpha(1.0f)
        } else {
            ivPreviewSelectMark?.setAlpha(0.5f)
        }
        // The flag for this media id reaches the caller only through included, invoked from the
        // FlagCache callback.
        FlagCache.queryFlag(model.mediaId, needKeepMap = true) { flag ->
            included(flag)
        }
    }

    /**
     * These holder overrides all return the scene itself, making it its own lifecycle owner and
     * state receiver.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): IOwnerHolder {
        return this
    }

    override fun getActualReceiver(): StateReceiver {
        return this
    }

    override fun getActualReceiverHolder(): IReceiverHolder<StateReceiver> {
        return this
    }

    /**
     * No host owner or host view model receiver is supplied; both return null.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): StateReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        Lifecycles.register(this) { MediaListAction() }
        SceneConfigs.configureSceneLevel(this, "PreviewRootScene") { activity.application }
        Alses.attachToScene(this, "PreviewRootScene") { listOf(VideoMediaModuleConfig()) }
        // The adapter is attached to the pager before the view-model subscriptions below fill its
        // mediaList.
        previewAdapter = ChooseMediaPagerAdapter(this, this)
        viewPager = findViewById(R.id.view_pager)
        viewPager?.adapter = previewAdapter
        viewModel = ViewModelProviderHelper.provider(this).get(ChooseMediaViewModel::class.java)
        // The navigation bar is recolored only when a scene context exists; an unresolved theme
        // attribute falls back to black.
        sceneContext?.let {
            mActivity?.window?.apply {
                val navigationBarColor = ThemeAttrResolver.resolveColor(R.attr.dr,
                    this@MediaPreviewScene.requireSceneContext()) ?: Color.BLACK
                this.navigationBarColor = navigationBarColor
            }
        }

        backButton = findViewById(com.ss.android.ugc.tiktok.lite.R.id.r1v)
        subscribeButton = findViewById(R.id.c2f)
        titleTextView = findViewById(R.id.upv)
        maxCountTextView = findViewById(R.id.k1h)
        findViewById<TuxIconView>(R.id.oka)?.setOnClickListener(TuxIconClickListener(this, 26))
        val countView = findViewById<View>(R.id.txp)
        countLayout = countView
        // The count area reacts through a touch listener rather than a click listener.
        countView?.setOnTouchListener(SelectedMediaClickListener(this))

        ivPreviewSelectMark = findViewById(R.id.on8)
        videoCoverLayout = mView.findViewById(R.id.video_cover_layout)
        // video cover border view
        videoCoverSelectedBackground = mView.findViewById(R.id.r0y)

        // CENTER_CROP fills the cover view, cropping the image edges instead of letterboxing.
        videoCover = mView.findViewById(R.id.video_cover)
        videoCover?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        videoPreviewLayout = mView.findViewById(R.id.f9t)

        // The cover strip background comes from a theme attribute, falling back to black.
        videoCoverLayout?.apply {
            setBackgroundColor(
                ThemeAttrResolver.resolveColor(R.attr.dt, this.context) ?: Color.BLACK
            )
        }

        videoCoverSelectedBackground?.apply {
            val builder = BackgroundBuilder()
            builder.strokeColorRes = R.attr.zd
            // Border stroke is 2dp rounded to whole pixels, with 6dp corners.
            builder.strokeWidth = MathUtils.round(DimenUtils.toPx(2))
            builder.cornerRadius = DimenUtils.toPx(6)
            this.background = builder.build(this.context)
        }

        mView.findViewById<View>(R.id.f9r)

        // The select mark is filled with the same theme color used for the cover border, with 10dp
        // corners.
        ivPreviewSelectMark?.apply {
            val builder = BackgroundBuilder()
            builder.fillColorRes = R.attr.zd
            builder.cornerRadius = DimenUtils.toPx(10)
            this.background = builder.build(this.context)
        }

        ivPreviewSelectMark?.setOnClickListener(ActionClickListener(this, 41))

        // Kept in pageChangeCallback as well as being registered on the pager.
        val listener = PreviewPageListener(this)
        pageChangeCallback = listener
        viewPager?.addOnPageChangeListener(listener)

        // Each emitted media list replaces the adapter's list and triggers notifyDataSetChanged,
        // so the pager rebuilds its pages.
        viewModel?.let { model ->
            BaseJediViewModel.EG2(model, this, MediaListStateRef) { list ->
                previewAdapter?.mediaList = list
                previewAdapter?.notifyDataSetChanged()
            }
        }
        // The count label shows the selectedCount value from the selected-media state as decimal
        // text.
        viewModel?.FG2(this, SelectPhotoMediaRef, SubscribeOptions()) {
            selectedCount -> maxCountTextView?.text = selectedCount.selectedCount.toString()
        }

        NavigationScenes.requireNavigationScene(this).LLLIIIL(this, UserAlert(this, 9))
    }

    override fun onCreateView(inflater: LayoutInflater, node: ViewGroup?,
        bundle: Bundle?): ViewGroup {
        // Inflated with attachToRoot false, so the returned root is attached by the caller.
        return inflater.inflate(R.layout.av4, node, false) as ViewGroup
    }

    override fun onExit() {
        val host = mParentScene
        // Pop from the navigation stack without a transition, or detach from the parent group scene
        when (host) {
            is NavigationScene -> {
                // If no navigation scene is found, nothing is popped; a parent of any other type
                // also leaves the scene in place.
                NavigationScenes.findNavigationScene(this)?.let { navigationScene ->
                    val builder = TransitionBuilder()
                    builder.dispatcher = ImmediateTransitionDispatcher()
                    navigationScene.LLLLLLL(builder.build())
                }
            }
            is SceneHost3 -> {
                host?.remove(this)
                return
            }
        }
    }

    /**
     * Each overload forwards to SubscribeHelper with the scene as receiver; the two-property
     * variant takes its arguments in a different order, with the properties last.
     */
    override fun <S : UiState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscribeConfig<ValueTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (StateReceiver, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : UiState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscribeConfig<ValueTuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: Func3<in StateReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : UiState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscribeConfig<ValueTuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: Func4<in StateReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : UiState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscribeConfig<ValueTuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: Func5<in StateReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : UiState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscribeConfig<ValueTuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: Func6<in StateReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError,
            subscriber)
    }

    /**
     * Same as the one-property selectSubscribe, but delegated to the helper's async variant.
     */
    override fun <S : UiState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscribeConfig<ValueTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (StateReceiver, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Subscribes to the whole state object rather than to selected properties.
     */
    override fun <S : UiState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (StateReceiver, S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }
}
