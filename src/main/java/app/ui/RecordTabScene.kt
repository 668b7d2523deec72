/*
 * Hosts the bottom tab bar of the record screen as a Scene. onCreateView inflates the layout, and
 * onActivityCreated then looks up the tab host. When a settings flag is on, it restyles the
 * background, text colours and gestures. It then hides the host, installs a selection policy,
 * binds the controller and applies the currently selected tab as the default index. Index and
 * enabled live data are observed last. The remaining overrides implement JediSubscriber by
 * forwarding each call to a helper with this scene as the subscriber, so subscriptions follow the
 * scene's lifecycle.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.lambdas.RunnableLambda
import app.lambdas.ValueObserverLambda
import app.tabs.TabItemView
import com.bytedance.als.StateHolder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS548S0100000_21

class RecordTabScene(
    val shortVideoContext: ShortVideoContext,
    val tabController: BottomTabPresenter,
    val indexLiveData: StateHolder<Int>,
    val enabledLiveData: LiveDataSourceAdapter<Boolean>
) : Scene(), JediSubscriber {

    /**
     * Assigned in onActivityCreated. indexOfTab and findSelectedIndex throw if they are called
     * before that.
     */
    lateinit var tabHost: TabHost
    lateinit var tabBackgroundView: View
    var selectedTab: EffectItem6? = null

    /**
     * Created on first access through getTabLayout, which casts the value to CustomView02.
     */
    val tabLayoutLazy = LazyFactory2.create(AwS548S0100000_21(this, 434))

    /**
     * Starts at -1, the same value indexOfTab returns for "no tab".
     */
    var currentIndex = -1

    val recordUiStyle = RecordButtonConfig.getUiStyle()

    /**
     * Read once at construction. It gates all restyling in onActivityCreated and the shadow
     * changes in updateTextShadows.
     */
    val outerFrameColorChangeEnabled = SettingsManager2.getPrimaryProvider()
        .getBoolean(31744, "enable_record_button_outer_frame_color_change", true, false)

    /**
     * The scene serves as its own lifecycle owner, receiver and receiver holder, so observers and
     * subscriptions registered here are tied to its lifecycle.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override val receiver: JediReceiver get() = this

    override val receiverHolder: ReceiverHolder<ReceiverType> get() = this

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Both views come from the layout inflated in onCreateView. requireViewById throws if the
        // id is absent.
        tabHost = requireViewById(R.id.ecn)
        tabBackgroundView = tabHost.findViewById(R.id.ecm)

        if (outerFrameColorChangeEnabled) {
            tabBackgroundView.background =
                DrawableUtils3.getDrawable(requireActivity(), R.drawable.a94)

            // Full width, with a height of 24dp converted to pixels.
            ViewLayoutUtils4.setSize(
                tabBackgroundView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils2.getPixelSize(
                    DpConverter2.dpToPx(24)
                )
            )

            tabHost.setSelectedTextColor(R.attr.e_)
            tabHost.setUnselectedTextColor(R.attr.e6)

            tabHost.setTabHostGestureListener(ScrollTabColorHandlerWithView(this))
        }

        // The host starts hidden, and nothing in this method shows it again.
        ViewUtils5.setViewVisibility(tabHost, View.GONE)
        // The policy is installed before bind, so it is already in place while the controller
        // binds to the host.
        tabController.tabPolicy = TabSelectionListener2(this)
        tabController.bind(shortVideoContext, tabHost)

        // Example: if the controller's selected tab is tagged at host position 2, the default
        // index becomes 2 and its label shadow is updated. With no selected tab, -1 is passed and
        // shadows are left untouched.
        val selectedIndex = findSelectedIndex()
        tabHost.setDefaultIndex(selectedIndex)
        if (selectedIndex >= 0) updateTextShadows(selectedIndex)

        // Observers are registered only after the host is bound and its default index is set.
        indexLiveData.observe(this, ValueObserverLambda(this, 275))
        enabledLiveData.observe(this, ValueObserverLambda(this, 276))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is attached by the caller rather than by
        // inflate.
        val v = ViewUtils5.inflate(layoutInflater, R.layout.i4u, viewGroup, false)
        return v
    }

    fun getTabLayout(): CustomView02 = tabLayoutLazy.getValue() as CustomView02

    /**
     * Children that are not TabItemView, or that have no text view, are skipped. The selected
     * label has its shadow cleared (only when the flag is on) and a runnable is posted to it. When
     * the flag is on, every other label gets a shadow with radius 5, y-offset 1 and colour cw.
     * When the flag is off, only the post happens.
     */
    fun updateTextShadows(selectedIndex: Int) {
        for (index in 0 until getTabLayout().childCount) {
            val childAt = getTabLayout().getChildAt(index)
            val itemView = childAt as? TabItemView ?: continue
            val tv = itemView.textView ?: continue
            if (index == selectedIndex) {
                if (outerFrameColorChangeEnabled) tv.setShadowLayer(0f, 0f, 0f, 0)
                HandlerHook.viewPost(tv, RunnableLambda(tv, this, 24))
            } else if (outerFrameColorChangeEnabled) {
                tv.setShadowLayer(5f, 0f, 1f, tv.context.resources.getColor(R.color.cw))
            }
        }
    }

    /**
     * Linear search comparing the tab with each host tag using equals. A null tab or no match
     * gives -1.
     */
    fun indexOfTab(tab: Any?): Int {
        if (tab == null) return -1
        val tabCount = tabHost.tabCount
        for (i in 0 until tabCount) {
            if (tab == tabHost.getTabTag(i)) return i
        }
        return -1
    }

    fun findSelectedIndex(): Int {
        // If several tabs are marked selected, the first in controller order wins. With none, the
        // result is -1.
        val selected: TabChange = tabController.tabs.firstOrNull { it.info.isSelected } ?: return -1
        return indexOfTab(selected.info.tab)
    }

    /**
     * This and the following overrides pass this scene as the subscriber, together with the
     * unchanged arguments, to the matching helper.
     */
    override fun <S : MarkerInterface, T> asyncSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out LazyValueHolder4<out T>>,
        shg: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>,
        onError: (ReceiverType, Throwable) -> Unit,
        onLoading: (ReceiverType) -> Unit,
        onSuccess: (ReceiverType, T) -> Unit
    ): Disposable =
        SubscribeHelper2.subscribeAsyncWithHandlers(
            this,
            model,
            stateSelector,
            shg,
            onError,
            onLoading,
            onSuccess
        )

    override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        shg: SubscribeConfig2<Tuple1<A>>,
        onNext: (JediSubscriber, A) -> Unit
    ) =
        SelectHelper.subscribeNonNull(this, model, stateSelector, shg, onNext)

    override fun <S : MarkerInterface, A> selectSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        shg: SubscribeConfig2<Tuple1<A>>,
        onNext: (ReceiverType, A) -> Unit
    ): Disposable =
        SubscribeHelper2.subscribeOne(this, model, stateSelector, shg, onNext)

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        shg: SubscribeConfig2<Tuple2<A, B>>,
        wpr: ThreeArgCallback<in ReceiverType, in A, in B, Unit>
    ): Disposable =
        SubscribeHelper2.subscribeTwo(this, model, stateSelector, stateSelector2, shg, wpr)

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        stateSelector3: StateSelector3<S, out C>,
        shg: SubscribeConfig2<TripleSubscriber<A, B, C>>,
        wps: FourArgCallback<in ReceiverType, in A, in B, in C, Unit>
    ): Disposable =
        SubscribeHelper2.subscribeThree(
            this,
            model,
            stateSelector,
            stateSelector2,
            stateSelector3,
            shg,
            wps
        )

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        stateSelector3: StateSelector3<S, out C>,
        stateSelector4: StateSelector3<S, out D>,
        shg: SubscribeConfig2<QuadSubscriber<A, B, C, D>>,
        wpt: FiveArgCallback<in ReceiverType, in A, in B, in C, in D, Unit>
    ): Disposable =
        SubscribeHelper2.subscribeFour(
            this,
            model,
            stateSelector,
            stateSelector2,
            stateSelector3,
            stateSelector4,
            shg,
            wpt
        )

    override fun <S : MarkerInterface> subscribe(
        model: JediViewModel<S>,
        shg: SubscribeConfig2<S>,
        onNext: (ReceiverType, S) -> Unit
    ): Disposable =
        SubscribeHelper2.subscribeState(this, model, shg, onNext)

    override fun <S : MarkerInterface, A> subscribeEvent(
        model: JediViewModel<S>,
        stateSelector: StateSelector3<S, out EventValue<out A>>,
        shg: SubscribeConfig2<Tuple1<EventValue<A>>>,
        onNext: (JediSubscriber, A) -> Unit
    ) =
        SelectHelper.subscribeEvents(this, model, stateSelector, shg, onNext)

    /**
     * Reads the view model's current state and applies fn to it synchronously, returning fn's
     * result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        receiver: VM1,
        fn: S1.() -> R
    ): R = receiver.getState().fn()
}
