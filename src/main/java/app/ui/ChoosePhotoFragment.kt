package app.ui

import Y.ContentClickListener
import Y.DelayedShowRunnable
import Y.PhotoItemClickListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.click.MediaSelectorClickListener
import app.ui.click.TopicSheetClickListener
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.ecommerce.base.selector.EcChoosePhotoActivity
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.IEcPermissionAbility
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaViewModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.EcPermissionVM
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressConfig
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS272S0000000_33
import kotlin.jvm.internal.AFwS276S0000000_35
import kotlin.jvm.internal.AwS560S0100000_33
import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS595S0100000_33

class ChoosePhotoFragment :
    SceneHost6(),
    IMediaSceneCallback,
    ActualLifecycleHost {

    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>? = null
    var titleBar: View? = null
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    var contentView: View? = null
    var titleText: TextView? = null
    var closeButton: ImageView? = null
    var arrowIcon: View? = null
    var bottomBarView: View? = null
    var photoFragment: ChooseMediaFragment? = null
    var albumFragment: MediaAlbumScene? = null
    var selectedMediaList: List<TikTokMediaModel>? = null
    var selectLimit: Int = 0
    var maxSelectCount: Int = 0
    var resultCode: Int = 0
    var chooseMediaViewModel: ChooseMediaViewModel? = null
    var albumAdded: Boolean = false
    var permissionLayout: LinearLayout? = null
    var permissionButton: ActionButton? = null
    var permissionIcon: TuxIconView? = null
    var permissionViewModel: EcPermissionVM? = null
    var permissionAbility: IEcPermissionAbility? = null
    var videoCoverLayout: LinearLayout? = null
    var videoCover: DraweeImageView? = null
    var coverContainer: FrameLayout? = null
    var coverIcon: TuxIconView? = null
    var coverText: TuxTextView? = null
    val fragmentItems: ArrayList<ItemModel<*>> = ArrayList()
    val pageSize: Int = 1
    val mainHandler: DeferredValue2<Handler> = LazyFactory2.createLazy(AwS560S0100000_33(this, 1733))

    fun updateCoverPreview(model: TikTokMediaModel?) {
        if (model != null) {
            ViewVisibilityUtils3.showView((videoCoverLayout as? View))
            val cover = videoCover
            val thumbSize = Size(DimenUtils2.toPixels(DpConverter2.dp(56)), DimenUtils2.toPixels(DpConverter2.dp(56)))
            ResizedImageBinder.applyResizedController(cover, model, thumbSize)
            coverText?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
            return
        }
        ViewVisibilityUtils3.hideView((videoCoverLayout as? View))
        coverText?.let { ViewUtils5.setViewAlpha(it, 0.5f) }
    }

    fun findMediaIndex(model: TikTokMediaModel?): Int {
        val recyclerAdapter = photoFragment?.adapter
        if (recyclerAdapter != null) {
            val total = (recyclerAdapter.mediaList as ArrayList<*>).size
            for (i in 0..<total) {
                val mediaModel = ListUtils17.getItem(i, recyclerAdapter.mediaList) as MediaModel?
                if (TextUtils.equals(mediaModel?.id, model!!.id)) {
                    return i + recyclerAdapter.prefixCount
                }
            }
            return -1
        } else {
            return -1
        }
    }

    fun confirmSelection() {
        if (ListUtils.isNotEmpty<TikTokMediaModel>(this.selectedMediaList)) {
            val list = this.selectedMediaList
            val mediaModels = list?.let { MediaListSerializer.serialize(it) } ?: ArrayList()
            val intent = Intent()
            intent.putParcelableArrayListExtra("choose_photo", mediaModels as ArrayList<out Parcelable>)
            val hostActivity = this.mActivity
            if (hostActivity != null) {
                ApiCallHooks.setActivityResult(this.resultCode, hostActivity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LAdj/Y/yaYwNkLtwNy3CDW60pYi7OM/eDfcpSZPnI1uFg==", null))
            }
            if (this.mActivity != null) {
                requireActivity().finish()
            }
            val hostActivity2 = this.mActivity
            if (hostActivity2 != null) {
                ViewUtils5.overridePendingTransition(hostActivity2, 0, R.anim.l4)
            }
        }
    }

    fun ensureAlbumFragment() {
        val hostContext = this.sceneContext
        if (!EntryGate.isBlocked(hostContext) && !EntryGate.isAllowed(this.sceneContext)) {
            this.photoFragment?.loadMediaList(EmptyList2, true)
            return
        }
        if (this.mActivity != null && this.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (!this.albumAdded) {
                val mediaAlbumScene = MediaAlbumScene().also {
                    it.chooseHost = MediaPickerConfigHolder(this)
                }
                this.albumFragment = mediaAlbumScene
                this.beginTransaction()
                SceneTransactionUtils.addFragment(this, R.id.i4p, mediaAlbumScene, "album_Fragment")
                this.hide(mediaAlbumScene)
                this.commitTransaction()
            }
            this.albumAdded = true
        }
    }

    fun animAlbumTabImg(z: Boolean) {
        val view = this.arrowIcon
        if (view != null) {
            val property = "rotation"
            val value1 = if (z) {
                0.0f
            } else {
                180.0f
            }
            val value2 = if (!z) {
                0.0f
            } else {
                180.0f
            }
            val animator = ObjectAnimator.ofFloat(view, property, *floatArrayOf(value1, value2))
            animator.setDuration(150L)
            ViewUtils5.startAnimator(animator)
        }
        val mediaAlbumScene = this.albumFragment
        if (mediaAlbumScene != null) {
            mediaAlbumScene.needsRefresh = z
            val value = if (z) {
                -1.0f
            } else {
                0.0f
            }
            val value2 = if (z) {
                0.0f
            } else {
                -1.0f
            }
            val context = AppContextHolder4.context
            val heightPixels = ScreenUtils.getScreenHeight(context)
            val anim = ValueAnimator.ofFloat(value, value2).setDuration(500L)
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.addUpdateListener(ViewScaleUpdateListener(mediaAlbumScene, value2, heightPixels))
            anim.start()
        }
    }

    fun fullRefreshMediaSelectorData() {
        this.selectedMediaList = null
        val state = this.chooseMediaViewModel
        if (state != null) {
            state.setState(AFwS272S0000000_33.`get$arr$`(243))
        }
        val fragment = this.photoFragment
        if (fragment != null) {
            val recyclerAdapter = fragment.adapter
            if (recyclerAdapter != null) {
                for (tikTokMediaModel in recyclerAdapter.selectedItems as MutableList<TikTokMediaModel>) {
                    tikTokMediaModel.selectIndex = -1
                }
                for (tikTokMediaModel in recyclerAdapter.mediaList as ArrayList<TikTokMediaModel>) {
                    tikTokMediaModel.selectIndex = -1
                }
                (recyclerAdapter.selectedItems as MutableList<*>).clear()
                recyclerAdapter.notifyChanged()
            }
        }
        val mediaAlbumScene = this.albumFragment
        if (mediaAlbumScene != null) {
            val hostContext = mediaAlbumScene.sceneContext
            if (hostContext != null) {
                CoroutineLauncher2.launchInLifecycle(mediaAlbumScene, Dispatchers2.ioDispatcher, LoadAlbumDataCoroutine(mediaAlbumScene, hostContext, null))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val inflated = ViewUtils5.inflate(inflater, R.layout.av2, container, false)
        return inflated as ViewGroup
    }

    override fun onDestroy() {
        var findFragmentByTag2: Fragment?
        var findFragmentByTag: Fragment?
        super.onDestroy()
        FlagCache.cache.clear()
        if (requireActivity() !is EcChoosePhotoActivity) {
            val fragmentManager = (requireActivity() as HostActivity).getSupportFragmentManager()
            val beginTransaction = fragmentManager.beginTransaction()
            val tag = "android:switcher:" + R.id.prv + ':' + 0
            if (fragmentManager.findFragmentByTag(tag).also { findFragmentByTag = it } != null) {
                beginTransaction.remove(findFragmentByTag!!)
            }
            if (fragmentManager.findFragmentByTag("album_Fragment").also { findFragmentByTag2 = it } != null) {
                beginTransaction.remove(findFragmentByTag2!!)
            }
            beginTransaction.commit()
            this.chooseMediaViewModel?.also {
                (it.selectedMedia as MutableList<*>).clear()
                it.setState(AFwS272S0000000_33.`get$arr$`(244))
            }
            this.chooseMediaViewModel = null
        }
    }

    override fun onStart() {
        super.onStart()
        val hostContext = this.sceneContext
        if (hostContext != null) {
            if (!EntryGate.isBlocked(hostContext)) {
                if (EntryGate.isAllowed(hostContext) && this.fragmentItems.isEmpty()) {
                    this.fragmentItems.add(ChoosePhotoButtonItem(PhotoItemClickListener(this, 197)))
                    photoFragment?.let {
                        it.selectedItems = this.fragmentItems
                        it.adapter?.let { recyclerAdapter ->
                            recyclerAdapter.itemList = it.selectedItems
                            recyclerAdapter.refreshItems()
                        }
                    }
                    photoFragment?.let {
                        it.selectedItems?.size?.let { size ->
                            if (size > 0) {
                                it.adapter?.notifyItemRangeChanged(0, size)
                            }
                        }
                    }
                }
            }
        }
        this.ensureAlbumFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = requireActivity()
        val immersionBar = ImmersionBar.LJIILJJIL(hostActivity as HostActivity)
        val immersionBarAPI = TuxImmersionBar(hostActivity, immersionBar)
        immersionBar.LJIIL()
        immersionBarAPI.LIZLLL()
        requireActivity()
        val arguments = this.arguments
        if (arguments != null) {
            this.resultCode = arguments.getInt("result_code", 0)
        }
        val chooseViewModel = ViewModelProviderHelper.of(this).get<ChooseMediaViewModel>(ChooseMediaViewModel::class.java)
        this.chooseMediaViewModel = chooseViewModel
        if (chooseViewModel != null) {
            chooseViewModel.FG2(this, SelectPhotoMediaAltRef, SubscriptionOptions(), AwS595S0100000_33(this, 108))
            BaseJediViewModel.EG2<SelectPhotoMediaState, Unit>(chooseViewModel, this, PreviewMediaStateRef, AwS595S0100000_33(this, 109))
        }
        val hostContext = this.sceneContext
        var allString = "All"
        run {
            if (hostContext != null) {
                val default5Dp = DpConverter2.dp(6)
                this.permissionLayout = requireView().findViewById(R.id.sme) as LinearLayout?
                this.permissionButton = requireView().findViewById(R.id.ioa) as ActionButton?
                this.permissionIcon = requireView().findViewById(R.id.dqe) as TuxIconView?
                this.videoCoverLayout = requireView().findViewById(R.id.video_cover_layout) as LinearLayout?
                val coverView = requireView().findViewById<View>(R.id.video_cover) as DraweeImageView?
                this.videoCover = coverView
                coverView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
                this.coverContainer = requireView().findViewById(R.id.f9t) as FrameLayout?
                this.coverIcon = requireView().findViewById(R.id.f9r) as TuxIconView?
                this.coverText = requireView().findViewById(R.id.on8) as TuxTextView?
                val layoutDirection = hostContext.resources.configuration.layoutDirection
                if (layoutDirection == 1) {
                    coverIcon?.let {
                        it.background = BackgroundBuilder().apply {
                            backgroundAttr = R.attr.a0u
                            topLeftRadius = default5Dp
                            bottomLeftRadius = default5Dp
                        }.build(hostContext)
                    }
                } else {
                    coverIcon?.let {
                        it.background = BackgroundBuilder().apply {
                            backgroundAttr = R.attr.a0u
                            topRightRadius = default5Dp
                            bottomRightRadius = default5Dp
                        }.build(hostContext)
                    }
                }
                coverContainer?.let {
                    ViewUtils5.setClickListener(MediaSelectorClickListener(this, 0), it as View?)
                }
                this.closeButton = requireView().findViewById(R.id.bdx) as ImageView?
                this.titleText = requireView().findViewById(R.id.znl) as TextView?
                this.arrowIcon = requireView().findViewById<View>(R.id.lfa)
                this.titleBar = requireView().findViewById<View>(R.id.amg)
                this.contentView = requireView().findViewById<View>(R.id.xbt)
                this.bottomBarView = requireView().findViewById<View>(R.id.dbc)

                // Title text setup
                val titleTextView = titleText
                if (titleTextView is TuxTextView) {
                    titleTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    RtlUtils4.applyPadding(titleTextView, null, null, DimenUtils2.toPixels(DpConverter2.dp(6)), null, false, 27)
                    titleTextView.setMaxWidth(DimenUtils2.toPixels(DpConverter2.dp(200)))
                    titleTextView.setMinWidth(DimenUtils2.toPixels(DpConverter2.dp(20)))
                    titleTextView.setSingleLine(true)
                    titleTextView.setTuxFont(43)
                    titleTextView.setTextSize(15.0f)
                    val resolveAttr = ThemeAttrUtils.resolveAttr(R.attr.a0r, hostContext)
                    if (resolveAttr != null) {
                        titleTextView.setTextColor(resolveAttr)
                    }
                }

                // Arrow icon setup
                val arrowIconView = this.arrowIcon
                if (arrowIconView != null) {
                    arrowIconView.layoutParams.height = ViewVisibility4.dpToPx(16.0f, hostContext).toInt()
                    arrowIconView.layoutParams.width = ViewVisibility4.dpToPx(16.0f, hostContext).toInt()
                    val resolveAttr2 = ThemeAttrUtils.resolveAttr(R.attr.a0r, hostContext)
                    if (resolveAttr2 != null && resolveAttr2 is Int && arrowIconView is TuxIconView) {
                        arrowIconView.setTintColor(resolveAttr2 as Int)
                    }
                }

                // Bottom bar setup
                val bottomBarViewInstance = this.bottomBarView
                if (bottomBarViewInstance != null) {
                    bottomBarViewInstance.layoutParams.height = ViewVisibility4.dpToPx(36.0f, hostContext).toInt()
                    bottomBarViewInstance.setPadding(
                        DimenUtils2.toPixels(DpConverter2.dp(16)),
                        DimenUtils2.toPixels(DpConverter2.dp(0)),
                        DimenUtils2.toPixels(DpConverter2.dp(12)),
                        DimenUtils2.toPixels(DpConverter2.dp(0))
                    )
                    bottomBarViewInstance.setBackground(
                        BackgroundBuilder().apply {
                            backgroundAttr = R.attr.zc
                            radius = DpConverter2.dp(18)
                        }.build(hostContext)
                    )
                }

                // Close button click listener
                closeButton?.let {
                    ViewUtils5.bindClickListener(it, ContentClickListener(this, 104))
                }

                // Main handler post
                (mainHandler.getValue() as Handler).post(DelayedShowRunnable(hostContext, this, 27))

                // Status bar height setup
                val statusBarView = requireView().findViewById<View>(R.id.v4k)
                if (statusBarView != null) {
                    val statusBarHeight = StatusBarUtils.getStatusBarHeight(hostContext)
                    statusBarView.setMinimumHeight(statusBarHeight)
                }

                // Create or reuse photo fragment
                val supportFragmentManager = (requireActivity() as HostActivity).getSupportFragmentManager()
                val existingFragment = supportFragmentManager.findFragmentByTag("photo_Fragment") as? ChooseMediaFragment
                val photoFragment = existingFragment ?: ChooseMediaFragment()
                photoFragment.resumeAction = InitAlbumFragmentRef(this)
                this.photoFragment = photoFragment

                // Set fragment items
                photoFragment?.let {
                    it.selectedItems = this.fragmentItems
                    it.adapter?.let { recyclerAdapter ->
                        recyclerAdapter.itemList = it.selectedItems
                        recyclerAdapter.refreshItems()
                    }
                }

                // Add photo fragment to container
                photoFragment?.let {
                    this.beginTransaction()
                    SceneTransactionUtils.addFragment(this, R.id.prv, it, "photo_Fragment")
                    this.commitTransaction()
                }

                // Setup arrow icon visibility
                arrowIcon?.let {
                    ViewUtils5.setVisibility(0, it)
                }

                // Set title text
                titleText?.let {
                    it.text = this.sceneContext?.resources?.getString(R.string.d75) ?: "All"
                }

                // Title bar background
                titleBar?.let {
                    val cornerRadius = DpConverter2.dp(14)
                    it.background = BackgroundBuilder().apply {
                        topLeftRadius = cornerRadius
                        topRightRadius = cornerRadius
                        backgroundAttr = R.attr.bw
                    }.build(hostContext)
                }

                // Permission setup
                run {
                if (!EntryGate.isBlocked(hostContext) && EntryGate.isAllowed(hostContext)) {
                    if (FeatureFlags138.skipPermissionLayout) {
                        return@run
                    }
                    permissionLayout?.let { ViewVisibilityUtils3.showView(it) }
                    permissionButton?.apply {
                        setOnVariantChangedListener(AwS563S0100000_1(this, 148))
                        ViewUtils5.setClickListener(TopicSheetClickListener(this@ChoosePhotoFragment, 1), this)
                    }
                    permissionIcon?.let {
                        ViewUtils5.setClickListener(MediaSelectorClickListener(this@ChoosePhotoFragment, 1), it)
                    }
                }
                }

                // Video cover setup
                coverText?.let { textView ->
                    textView.context?.let { context ->
                        coverText?.let {
                            val textColor = ThemeAttrUtils.resolveAttr(R.attr.zz, context) ?: -1
                            it.setTextColor(textColor)
                        }
                        coverText?.let {
                            it.background = BackgroundBuilder().apply {
                                backgroundAttr = R.attr.zd
                                radius = DpConverter2.dp(10)
                            }.build(context)
                        }
                        coverText?.let {
                            ViewUtils5.setClickListener(MediaSelectorClickListener(this@ChoosePhotoFragment, 2), it)
                        }
                    }
                }

                updateCoverPreview(null)
            }
        }

        AlsVmConfigurator.registerDefaults(this, AFwS276S0000000_35.`get$arr$`(59))
        configureSceneData(this, "MvChoosePhotoScene", false, AwS569S0100000_7(this, 528), 2)
        attachToScene(this, "MvChoosePhotoScene", AFwS272S0000000_33.`get$arr$`(228))
        val statusBarHeight = if ((AddressConfigHolder.lazyConfig.getValue() as AddressConfig).enableE2E) {
            ScreenUtils.getFullScreenHeight(this.sceneContext)
        } else {
            ScreenUtils.getScreenHeight(this.sceneContext) + StatusBarUtils.getStatusBarHeight(this.sceneContext)
        }
        val sheetBehavior = ViewPagerBottomSheetBehavior.from(requireView().findViewById<View>(R.id.fdf))
        this.bottomSheetBehavior = sheetBehavior
        if (sheetBehavior != null) {
            sheetBehavior.setBottomSheetCallback(BottomSheetStateCallback(this))
        }
        val sheetBehavior2 = this.bottomSheetBehavior
        if (sheetBehavior2 != null) {
            sheetBehavior2.setPeekHeight(statusBarHeight)
        }
        val sheetBehavior3 = this.bottomSheetBehavior
        if (sheetBehavior3 != null) {
            sheetBehavior3.setHideable(true)
        }
        val textView = this.titleText
        if (textView != null) {
            val sceneContext = this.sceneContext
            if (sceneContext != null) {
                val resources = sceneContext.resources
                if (resources != null) {
                    val string = resources.getString(R.string.d75)
                    if (string != null) {
                        allString = string
                    }
                }
            }
            textView.text = allString
        }
        val view = this.bottomBarView
        if (view != null) {
            ViewUtils5.setClickListener(ContentClickListener(this, 103), view)
        }
        val selectionCallback: PermissionAbilityCallback = MediaListCallback3(this)
        val fragment: ChooseMediaFragment? = this.photoFragment
        if (fragment != null) {
            fragment.selectionCallback = selectionCallback
        }
    }

    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector: StateSelector<S, out A>,
        callback: SubscribeCallback<Tuple12<A>>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: Function2<in PagingMarker, in A, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe1<ChoosePhotoFragment, S, A>(
            this@ChoosePhotoFragment,
            viewModel,
            selector,
            callback,
            predicate,
            logConfig
        )
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        selector: StateSelector<S, out A>,
        callback: SubscribeCallback<Tuple12<A>>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: Function2<in PagingMarker, in A, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeFlagged<ChoosePhotoFragment, S, A>(
            this@ChoosePhotoFragment,
            viewModel,
            selector,
            callback,
            predicate,
            logConfig
        )
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        selector5: StateSelector<S, out E>,
        callback: SubscribeCallback<Tuple5<A, B, C, D, E>>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: SixArgCallback<in PagingMarker, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe5<ChoosePhotoFragment, S, A, B, C, D, E>(
            this@ChoosePhotoFragment,
            viewModel,
            selector1,
            selector2,
            selector3,
            selector4,
            selector5,
            callback,
            predicate,
            logConfig
        )
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        callback: SubscribeCallback<Tuple4<A, B, C, D>>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: FiveArgCallback<in PagingMarker, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe4<ChoosePhotoFragment, S, A, B, C, D>(
            this@ChoosePhotoFragment,
            viewModel,
            selector1,
            selector2,
            selector3,
            selector4,
            callback,
            predicate,
            logConfig
        )
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        callback: SubscribeCallback<Tuple3<A, B, C>>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: FourArgCallback<in PagingMarker, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe3<ChoosePhotoFragment, S, A, B, C>(
            this@ChoosePhotoFragment,
            viewModel,
            selector1,
            selector2,
            selector3,
            callback,
            predicate,
            logConfig
        )
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        callback: SubscribeCallback<Tuple22<A, B>>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: ThreeArgCallback<in PagingMarker, in A, in B, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeZipFlagged<ChoosePhotoFragment, S, A, B>(
            viewModel,
            this@ChoosePhotoFragment,
            callback,
            predicate,
            logConfig,
            selector1,
            selector2
        )
    }

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        callback: SubscribeCallback<S>,
        predicate: Function1<in Throwable, Unit>,
        logConfig: Function2<in PagingMarker, in S, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeState<ChoosePhotoFragment, S>(
            this@ChoosePhotoFragment,
            viewModel,
            callback,
            predicate,
            logConfig
        )
    }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this@ChoosePhotoFragment
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this@ChoosePhotoFragment
    override val actualReceiver: PagingMarker
        get() = this@ChoosePhotoFragment
    override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this@ChoosePhotoFragment
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val receiverForHostVM: PagingMarker?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true
}
