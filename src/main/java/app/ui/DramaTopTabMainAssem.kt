/*
 * Drives the drama top-tab header. It keeps the app bar, chip row, title, bottom bar and overlay
 * in step with the selected pager page, and it hosts state subscriptions for its view model. A
 * page change reaches onTabSelected. That method rewrites scroll flags, shows or hides the bottom
 * bar, expands or locks the app bar, switches between skylight and default colors through
 * applyTheme, and logs the category click. The view fields start null and are reached through safe
 * calls, so an unset view is skipped. firstBind, skylightShown and the cached ability and
 * presenter carry state from one call to the next.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaAppBarBehavior
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaTopTabMainViewModel
import com.ss.android.ugc.aweme.minidrama.tab.v2.ability.IDramaSkylightAbility
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaTopTabMainFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class DramaTopTabMainAssem(fragment: DramaTopTabMainFragment, tabFragment: DramaTopTabMainFragment) : AssemLazyAssem(), SkylightPanelController, AbilityHostAware {
    var loadingView: ContentView? = null
    var appBarLayout: AppBarChild? = null
    var collapsingContainer: LynxContainer? = null
    var coordinatorLayout: CoordinatorParent? = null
    var overlayView: View? = null
    var gradientView: View? = null
    var backgroundContainer: FrameLayout? = null
    var titleView: TuxTextView? = null
    var titleIcon: TuxIconView? = null
    var chipGroup: ChipGroupView? = null
    var viewPager: NoHorizontalScrollPager? = null
    var bottomBar: View? = null
    var bottomBackgroundView: View? = null
    var selectedIndex = 0

    val fragment: Fragment = fragment
    val tabFragment: DramaTabHost = tabFragment
    /**
     * Kotlin lazy caches whatever the first read returns, null included, so a context missing at
     * first access stays missing for this instance.
     */
    val contextLazy = lazy { fragment.context }

    val viewModelLazy: AssemVMLazy<*>

    init {
        val scope = FragmentVMScope.INSTANCE
        val viewModelClass = DramaTopTabMainViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: DramaTopTabMainState -> state }
        // Picks how the view model is located: the activity scope uses producers built with true,
        // a custom scope is handed to CustomScopeVMLazy, and any other scope uses the fragment's
        // own owner and store producers built with false.
        viewModelLazy = if ((scope as Any) == ActivityVMScope.INSTANCE) {
            AssemVMLazy(
                    AssemVMHelper.viewModelClassOf(fragment, viewModelClass), keyFactory, DefaultStateCreator(),
                    OwnerProducer(fragment, true), StoreProducer(fragment, true),
                    { fragment.defaultViewModelProviderFactory },
                    HostOwnerProducer(fragment, true), ActivityOwnerProducer(fragment, true),
                    ArgumentsProducer(fragment, true), argumentsAcceptor
            )
        } else if ((scope as Any) is CustomVMScope) {
            val ownerProducer = { fragment }
            CustomScopeVMLazy.create(
                    fragment, (scope as Any) as CustomVMScope, AssemVMHelper.viewModelClassOf(fragment, viewModelClass),
                    keyFactory, ownerProducer, argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                    AssemVMHelper.viewModelClassOf(fragment, viewModelClass), keyFactory, DefaultStateCreator(),
                    AssemVMHelper.ownerProducerOf(fragment), AssemVMHelper.storeProducerOf(fragment),
                    { fragment.defaultViewModelProviderFactory },
                    HostOwnerProducer(fragment, false), ActivityOwnerProducer(fragment, false),
                    ArgumentsProducer(fragment, false), argumentsAcceptor
            )
        }
    }

    /**
     * Created on first use; every page selection from the pager is forwarded to onTabSelected.
     */
    val pageChangeListenerLazy: Lazy<ViewPager.OnPageChangeListener> = lazy {
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onTabSelected(position)
            }
        }
    }

    val offsetChangedListenerLazy: Lazy<AppBarChild.OnOffsetChangedListener> = lazy {
        // Any offset change asks to show the panel, but setPanelVisible still hides the overlay
        // while the app bar reports a zero offset.
        AppBarChild.OnOffsetChangedListener { _, _ -> setPanelVisible(true) }
    }

    val headerHeightPx = NumberUtils.roundToInt(DimenUtils.dp(40))

    fun getContext(): Context? = contextLazy.value

    /**
     * Cast on every read, since viewModelLazy is typed with a wildcard.
     */
    val vm: DramaTopTabMainViewModel
        get() = viewModelLazy.value as DramaTopTabMainViewModel

    /**
     * Subscriptions and owners that resolve to this assem follow the fragment's lifecycle.
     */
    override fun getLifecycle(): Lifecycle = fragment.lifecycle

    /**
     * Starts as null so the first applyTheme call never matches the guard and always paints,
     * whichever mode it asks for.
     */
    var skylightShown: Boolean? = null
    var scenes: List<SeriesCenterCenterScene> = emptyList()

    /**
     * Stays true until the first onTabSelected finishes, so only the initial selection skips the
     * click report and gets the first-bind expansion.
     */
    var firstBind = true

    var skylightAbility: IDramaSkylightAbility? = null

    /**
     * False when the pager is missing or its index has no scene, e.g. currentItem 3 with two
     * scenes gives getOrNull null, which is not PICKS.
     */
    fun isPicksScene(): Boolean =
            (viewPager?.currentItem?.let { scenes.getOrNull(it) }?.scene == SeriesCenterSceneEnum.PICKS)

    fun onTabSelected(position: Int) {
        // Scroll flags go on the view found by id with mode 3, and on the chip group's parent with
        // mode 21; see setViewScrollFlags for what each mode reaches.
        getFragmentView()?.findViewById<View>(R.id.fwr)?.let { view ->
            setViewScrollFlags(this, view, 3)
            (chipGroup?.parent as? View)?.let { setViewScrollFlags(this, it, 21) }
        }
        updateBottomBar()

        val picks = isPicksScene()

        // In picks the first argument is !firstBind, so the initial selection passes false and
        // later ones pass true; outside picks the call is made only on first bind.
        if (picks) {
            appBarLayout?.setExpandedAnimated(!firstBind, false, true)
        } else if (firstBind) {
            appBarLayout?.setExpandedAnimated(true, false, true)
        }

        // Dragging and snapping of the app bar are only enabled outside the picks scene
        val dragEnabled = !picks
        (appBarLayout?.layoutParams as? CoordinatorParams)?.behavior?.let { behavior ->
            if (behavior is DramaAppBarBehavior) {
                behavior.dragEnabled = dragEnabled
                behavior.snapEnabled = dragEnabled
            }
        }

        // Skylight colors apply in picks or whenever tabFragment.isNotTablet is false; applyTheme
        // ignores a repeat of the current mode.
        applyTheme(picks || !tabFragment.isNotTablet(getContext()))

        if (picks) {
            // Handed to HandlerHook.viewPost on the fragment view instead of running inline, so
            // the app bar offset check in postLayoutAnimation sees the state after this selection.
            getFragmentView()?.let { HandlerHook.viewPost(it, Runnable { postLayoutAnimation() }) }
        }

        if (!firstBind) {
            // metricName falls back to an empty string when the position has no scene.
            SeriesEventTracker.reportSeriesCategoryClick(position, "homepage_series", ClickEventTags.pageName, scenes.getOrNull(position)?.metricName.orEmpty(), null)
        } else {
            firstBind = false
        }
    }

    fun refreshCurrentPage() {
        // A refresh that failed with a NetworkError stops here and the page gets no onShow call;
        // other errors and non-error states continue.
        if ((vm.state as DramaTopTabMainState).refreshState is ErrorState) {
            if (((vm.state as DramaTopTabMainState).refreshState as ErrorState).throwable is NetworkError) return
        }
        // The adapter tag of the current page is used as a child fragment tag; a missing pager
        // falls back to index 0.
        val fragment = (viewPager?.adapter as? DramaPagerAdapter)?.getItemTag(viewPager?.currentItem ?: 0)
        // Child fragments are looked up only while the host fragment is added and not detached.
        if (this.fragment.isAdded && !this.fragment.isDetached) {
            val skyLightLifecycleCallback = this.fragment.childFragmentManager.findFragmentByTag(fragment)
            if (skyLightLifecycleCallback is SkylightLifecycleCallback) {
                skyLightLifecycleCallback.onShow()
            }
        }
    }

    fun applyTheme(skylight: Boolean) {
        // Skips all work when the mode is unchanged, which keeps repeated selections within the
        // same mode cheap.
        if (skylight == skylightShown) return
        skylightShown = skylight

        getSkylightAbility()?.setSkylightVisible(skylight)
        tabFragment.updateStatusBarStyle(skylight)

        // The ability and status bar are already switched above; a null context skips only the
        // color painting below.
        val context = getContext() ?: return

        val color = ThemeColors.getSkylightColor(context, R.attr.yw)
        val bgColor2 = ThemeColors.getDefaultColor(context, R.attr.yw)

        val bgColor: Int = if (skylight) color else bgColor2

        backgroundContainer?.setBackgroundColor(bgColor)
        // Fades from transparent on the left to the background color on the right.
        gradientView?.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.TRANSPARENT, bgColor)
        )

        // In skylight the fragment view and bottom background share the skylight color; in default
        // mode the bottom background is cleared instead of painted.
        if (skylight) {
            getFragmentView()?.setBackgroundColor(color)
            bottomBackgroundView?.setBackgroundColor(color)
        } else {
            getFragmentView()?.setBackgroundColor(bgColor2)
            bottomBackgroundView?.background = null
        }

        // The four chip colors resolve from their theme attributes in the same mode as the rest of
        // the header.
        val selectedBg = resolveThemeColor(context, R.attr.z_, skylight)
        val selectedText = resolveThemeColor(context, R.attr.zy, skylight)
        val selectionStyle = ChipSingleSelection(
                selectedBg,
                selectedText,
                resolveThemeColor(context, R.attr.zc, skylight),
                resolveThemeColor(context, R.attr.a0u, skylight)
        )
        chipGroup?.setSelectionStyle(selectionStyle)

        // The title icon tint and text color come from the same attribute, so they always match
        // within a mode.
        if (skylight) {
            titleIcon?.setTintColor(ThemeColors.getSkylightColor(context, R.attr.a0r))
            titleView?.setTextColor(ThemeColors.getSkylightColor(context, R.attr.a0r))
        } else {
            titleIcon?.setTintColor(ThemeColors.getDefaultColor(context, R.attr.a0r))
            titleView?.setTextColor(ThemeColors.getDefaultColor(context, R.attr.a0r))
        }
    }

    /**
     * Does nothing until the pager exists; the visibility checks stop the show or hide animation
     * from restarting when the bar is already in the target state.
     */
    fun updateBottomBar() {
        val currentIndex = viewPager?.currentItem
        if (currentIndex != null) {
            if (isPicksScene()) {
                if (bottomBar?.visibility != View.GONE) {
                    // With a null bottomBar the visibility test passes, but the let skips the
                    // animation.
                    bottomBar?.let { ViewVisibilityAnimator.hide(it) }
                }
            } else {
                if (bottomBar?.visibility != View.VISIBLE) {
                    bottomBar?.let { ViewVisibilityAnimator.show(it) }
                }
            }
        }
    }

    companion object {
        // Picks the skylight or the default variant of a theme color
        fun resolveThemeColor(context: Context, themeAttr: Int, skylight: Boolean): Int? {
            // Returns the skylight or default variant of the same attribute, chosen by the flag.
            return if (skylight) ThemeColors.getSkylightColor(context, themeAttr) else ThemeColors.getDefaultColor(context, themeAttr)
        }

        // True unless the app bar behavior reports a non-zero offset
        fun getAppBarExpandable(appBar: AppBarChild): Boolean {
            // Returns false only when the behavior is an AppBarChild.Behavior with a non-zero
            // offset, e.g. -120 gives false, while a missing or other behavior gives true.
            val behavior = (appBar.layoutParams as? CoordinatorParams)?.behavior
            if (behavior is AppBarChild.Behavior) {
                if ((behavior as OffsetBehavior).topAndBottomOffset != 0) {
                    return false
                }
            }
            return true
        }

        /**
         * Only a view whose params are ScrollLayoutParams is changed, and only then is its
         * parent's ContainerLayoutParams updated.
         */
        fun setViewScrollFlags(assem: DramaTopTabMainAssem, view: View, mode: Int) {
            // In picks the view gets flags 2 with full parallax and its parent gets layout mode 1,
            // so the mode argument is ignored.
            if (assem.isPicksScene()) {
                val params = view.layoutParams as? ScrollLayoutParams
                if (params != null) {
                    params.scrollFlags = 2
                    params.parallaxMultiplier = 1.0f
                    ViewUtils.setLayoutParams(view, params)
                    (view.parent as? View)?.layoutParams?.let { parentParams ->
                        if (parentParams is ContainerLayoutParams) {
                            parentParams.layoutMode = 1
                        }
                    }
                }
            } else {
                // Outside picks the flags are cleared and the parent takes the caller's mode.
                val params = view.layoutParams as? ScrollLayoutParams
                if (params != null) {
                    params.scrollFlags = 0
                    ViewUtils.setLayoutParams(view, params)
                    (view.parent as? View)?.layoutParams?.let { parentParams ->
                        if (parentParams is ContainerLayoutParams) {
                            parentParams.layoutMode = mode
                        }
                    }
                }
            }
        }
    }

    override val isShowing: Boolean
        get() {
            // With no app bar the panel counts as not showing.
            val appBar = appBarLayout
            if (appBar == null) return false
            return getAppBarExpandable(appBar)
        }

    /**
     * The overlay is hidden when hiding is requested or when the app bar reports a zero offset;
     * otherwise it is made visible.
     */
    override fun setPanelVisible(visible: Boolean) {
        if (!visible) {
            overlayView?.let { ViewUtils.setVisibility(View.GONE, it) }
            return
        }
        if (isShowing) {
            overlayView?.let { ViewUtils.setVisibility(View.GONE, it) }
            return
        }
        // Holds whether the overlay was already visible; the capsule show event is sent only when
        // it was not, which includes a null overlay.
        val shouldReport = overlayView?.visibility == View.VISIBLE
        overlayView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        if (!shouldReport) {
            tabFragment.getEventLogger()
            // The report goes through the static logger and is sent only when its instance exists.
            if (SeriesTabEventLogger.instance != null) {
                SeriesTabEventLogger.reportViewMoreCapsuleShow()
            }
        }
    }

    override fun postLayoutAnimation() {
        val appBar = appBarLayout
        // Acts only when the app bar is present and reports a non-zero offset; the null case falls
        // through to a safe call that does nothing.
        if (appBar == null || !getAppBarExpandable(appBar)) {
            appBarLayout?.postOnAnimation { setPanelVisible(true) }
        }
    }


    override fun setAppBarExpanded(expanded: Boolean) {
        // Compares against isShowing, so a missing app bar counts as collapsed: false returns at
        // once, while true skips setExpanded but still sends the report.
        if (isShowing == expanded) return

        appBarLayout?.setExpanded(expanded)
        if (expanded) {
            // Only expansion is reported, tagged with "pull".
            SeriesEventTracker.reportSeriesTabWindowShow(tabFragment.getEventLogger().getEnterFrom(), ClickEventTags.pageName, "pull")
        }

    }

    var pendingCallbackHost: SkylightListenerHost? = null

    override fun setStateListener(listener: DramaPicksSkylightListener) {
        val host = pendingCallbackHost
        // The listener is added through runWhenReady on the host; with no host it is dropped.
        host?.runWhenReady { host.addListener(listener) }
    }

    var tabPresenter: SkylightDragLayout? = null

    /**
     * Caches the first child of the pager that is a SkylightDragLayout; while none is found, or
     * while there is no pager, the lookup repeats on every call.
     */
    fun getTabPresenter(): SkylightDragLayout? {
        if (tabPresenter == null) {
            val pager = viewPager
            tabPresenter = if (pager != null) {
                ViewChildrenSequence(pager).filter { it is SkylightDragLayout }.firstOrNull() as SkylightDragLayout?
            } else {
                null
            }
        }
        return tabPresenter
    }

    fun getSkylightAbility(): IDramaSkylightAbility? {
        // Resolved from the fragment's ability scope and cached; a null result is retried on the
        // next call.
        if (skylightAbility == null) {
            val scope = AbilityScope.fromFragment(fragment, null)
            skylightAbility = AbilityRegistry.getAbility(scope, IDramaSkylightAbility::class.java, null)
        }
        return skylightAbility
    }

    /**
     * This assem is its own lifecycle owner, owner holder and state receiver, with no host owner
     * and no receiver for a host view model.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: StateReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<StateReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: StateReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Each subscription overload hands this assem as receiver to ReceiverSubscriptions; the
     * two-property form passes its arguments in a different order, with the properties last.
     */
    override fun <S : ViewState, A> selectSubscribe(
            model: AssemViewModel<S>,
            prop1: StateProperty<S, out A>,
            config: SubscriptionConfig<Tuple1<A>>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Function2<in StateReceiver, in A, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.selectSubscribe(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
            model: AssemViewModel<S>,
            prop1: StateProperty<S, out A>,
            prop2: StateProperty<S, out B>,
            config: SubscriptionConfig<Tuple2<A, B>>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Consumer3<in StateReceiver, in A, in B, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
            model: AssemViewModel<S>,
            prop1: StateProperty<S, out A>,
            prop2: StateProperty<S, out B>,
            prop3: StateProperty<S, out C>,
            config: SubscriptionConfig<Tuple3<A, B, C>>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Consumer4<in StateReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
            model: AssemViewModel<S>,
            prop1: StateProperty<S, out A>,
            prop2: StateProperty<S, out B>,
            prop3: StateProperty<S, out C>,
            prop4: StateProperty<S, out D>,
            config: SubscriptionConfig<Tuple4<A, B, C, D>>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Consumer5<in StateReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
            model: AssemViewModel<S>,
            prop1: StateProperty<S, out A>,
            prop2: StateProperty<S, out B>,
            prop3: StateProperty<S, out C>,
            prop4: StateProperty<S, out D>,
            prop5: StateProperty<S, out E>,
            config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Consumer6<in StateReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
            model: AssemViewModel<S>,
            prop1: StateProperty<S, out A>,
            config: SubscriptionConfig<Tuple1<A>>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Function2<in StateReceiver, in A, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState> subscribe(
            model: AssemViewModel<S>,
            config: SubscriptionConfig<S>,
            onError: Function1<in Throwable, Unit>,
            subscriber: Function2<in StateReceiver, in S, Unit>
    ): SubscriptionHandle = ReceiverSubscriptions.subscribe(this, model, config, onError, subscriber)
}
