/*
 * A FrameLayout that hosts a search top bar: on construction it inflates its layout, gives a view
 * stub to a lazily built header helper, connects a related-items list to the top bar view model,
 * and observes the hub view model's entity data. It is its own lifecycle owner and subscription
 * receiver, and it sends every subscribe overload to SubscribeHelper. The lifecycle it exposes is
 * picked by a setting. Translation changes are copied into the hub view model. On detach it tears
 * down the current header and every cached header component. Companion helpers fade a view's alpha
 * and test whether a title counts as an empty game title.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.TopBarEntityObserver
import callbacks.TranslationUpdateListener
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.viewmodel.SearchHubNativeViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.viewmodel.SearchTopBarAssemViewModel
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS433S0200000_5
import kotlin.jvm.internal.AwS437S0200000_9
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS601S0100000_5
import kotlin.jvm.internal.AwS605S0100000_9

class EntityCardController(
    context: Context,
    @JvmField val fragment: Fragment,
    val topBarAssemVM: SearchTopBarAssemViewModel,
) : FrameLayout(context, null, 0), ActualLifecycleHost {

    var pendingUpdate = false
    /**
     * May be null. Every use goes through a safe call, so without a hub the entity observer and
     * the translation copy are skipped.
     */
    val hubViewModel: SearchHubNativeViewModel? = EntityRouter.hubViewModelOf(fragment)

    @JvmField
    var isNullified = false
    var lastIndex = -1
    val predictMobViewModel: SearchRefreshPredictMobCanShowVM = PredictMobViewModelProvider.predictViewModelOf(fragment)
    /**
     * The helper is built on first access, and the init block makes that access before anything
     * else uses it.
     */
    private val headerHelperLazy: LazyHolder = LazyHolders.create(AwS399S0200000_5(context, this, 58))
    var contentView: View? = null

    val headerViewHelper: HeaderViewHelper
        get() = headerHelperLazy.value as HeaderViewHelper

    val header: View?
        get() = headerViewHelper.currentHeader?.contentView

    /**
     * Order matters here: findViewById only works after inflation attaches the layout to this
     * view. The stub is also handed to the helper before the helper's state subscription is
     * registered, so the helper already holds it when any state arrives.
     */
    init {
        SearchViewInflater.inflate(context, R.layout.f2b, this, true)
        contentView = findViewById(R.id.fm9)
        val stub = findViewById<ViewStub>(R.id.j41)
        val helper = headerViewHelper
        helper.headerStub = stub
        SubscribeHelper.selectSubscribeDefault(
            helper, helper.assemViewModel, HeaderHelperStateSelector.INSTANCE, null,
            AwS601S0100000_5(helper, 2), 6
        )

        // LiveData observation is tied to the fragment as owner, so it stops when the fragment's
        // lifecycle is destroyed, whatever the lifecycle getter below returns.
        hubViewModel?.entityLiveData?.observe(fragment, TopBarEntityObserver(this, 19))

        val relatedCommonList = findViewById<ItemList2>(R.id.p3i)
        relatedCommonList.setOnClickItem(AwS437S0200000_9(this, relatedCommonList, 8))
        val itemCallback = AwS601S0100000_5(this, 113)
        val adapter = relatedCommonList.adapter
        // Only an ItemListAdapter3 receives the item callback and the fragment. Any other adapter
        // type is left unconfigured.
        if (adapter is ItemListAdapter3) {
            adapter.itemCallback = itemCallback
            adapter.fragment = fragment
        }

        // The same list is driven by two separate subscriptions, one for its data and one for its
        // state, so each can change without the other.
        SubscribeHelper.selectSubscribeDefault(
            this, topBarAssemVM, RelatedListDataSelector.INSTANCE, null,
            AwS433S0200000_5(this, relatedCommonList, 8), 6
        )
        SubscribeHelper.selectSubscribeDefault(
            this, topBarAssemVM, RelatedListStateSelector.INSTANCE, null,
            AwS601S0100000_5(relatedCommonList, 112), 6
        )

        // Runs once before the next draw, after layout, so the callback sees measured sizes for
        // this view and the list.
        ViewLayoutUtils.runOnPreDraw(this, AwS399S0200000_5(this, relatedCommonList, 59))

        // This holder is shared with the attach-state listener, so values it stores survive across
        // attach and detach callbacks.
        val holder = ValueHolder<Any>()
        addOnAttachStateChangeListener(AttachStateHandler2(this, holder, 1))

        ViewListenerUtils.attach(this, AwS567S0100000_5(this, 456))

        SubscribeHelper.selectSubscribeDefault(
            this, topBarAssemVM, TopBarViewStateSelector.INSTANCE, null,
            AwS605S0100000_9(this, 101), 6
        )
    }

    /**
     * Stores the flag first and then notifies the current header, if any, so a header reading
     * isNullified during onNullified sees the new value.
     */
    fun setNullified(isNullify: Boolean) {
        isNullified = isNullify
        headerViewHelper.currentHeader?.onNullified()
    }

    /**
     * The tracker is notified before translationY changes. The hub view model then receives the
     * same value, so readers of topBarTranslationY match what is on screen.
     */
    fun updateTranslation(value: Float) {
        ViewAttachTracker.notifyTranslation(this)
        translationY = value
        hubViewModel?.topBarTranslationY = value
    }

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): PagingMarker = this

    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    // A setting value of 0 binds this view to the fragment's lifecycle, anything else to the app-wide one.
    override val lifecycle: Lifecycle
        get() {
            // The setting is read on every access, so a change affects later reads. A value that
            // is not a Number makes the cast throw.
            if ((TopBarLifecycleSetting.mode.value as Number).toInt() == 0) {
                return fragment.lifecycle
            }
            return AppLifecycleOwner.INSTANCE.lifecycleRegistry
        }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        getActualLifecycleOwner()
        return this
    }

    override fun getReceiverForHostVM(): PagingMarker? = null

    /**
     * Subscriptions default to unique-only for this receiver.
     */
    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Each overload passes this view as both lifecycle owner and receiver, so callbacks follow the
     * lifecycle chosen above.
     */
    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selectors: StateSelector3<S, out A>,
        keys: SubscribeCallback3<Tuple12<A>>?,
        onError: Function1<Throwable, Unit>?,
        action: Function2<PagingMarker, A, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeLogged(this, viewModel, selectors, keys, onError, action)

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        keys: SubscribeCallback3<PairTuple<A, B>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction2<in PagingMarker, in A, in B, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribePair(viewModel, this, keys, onError, action, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        keys: SubscribeCallback3<TripleTuple<A, B, C>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction3<in PagingMarker, in A, in B, in C, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeTriple(this, viewModel, prop1, prop2, prop3, keys, onError, action)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        keys: SubscribeCallback3<QuadTuple<A, B, C, D>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction4<in PagingMarker, in A, in B, in C, in D, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeQuad(this, viewModel, prop1, prop2, prop3, prop4, keys, onError, action)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        prop5: StateSelector3<S, out E>,
        keys: SubscribeCallback3<QuintTuple<A, B, C, D, E>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction5<in PagingMarker, in A, in B, in C, in D, in E, Unit>,
    ): Subscription3 =
        SubscribeHelper.selectSubscribeQuint(this, viewModel, prop1, prop2, prop3, prop4, prop5, keys, onError, action)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        selectors: StateSelector3<S, out A>,
        keys: SubscribeCallback3<Tuple12<A>>?,
        onError: Function1<Throwable, Unit>?,
        action: Function2<PagingMarker, A, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeOnAsync(this, viewModel, selectors, keys, onError, action)

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        keys: SubscribeCallback3<S>?,
        onError: Function1<Throwable, Unit>?,
        action: Function2<PagingMarker, S, Unit>,
    ): Subscription3 = SubscribeHelper.subscribe(this, viewModel, keys, onError, action)

    /**
     * Forwards only a non-null configuration, and only when a header is showing. Cached headers
     * that are not current get no call.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig ?: return
        val header = headerViewHelper.currentHeader ?: return
        header.onConfigurationChanged(newConfig)
    }

    /**
     * Steps run in this order: the current header is detached and its reference dropped, then
     * every cached component is released, then the cache is emptied. Each release therefore
     * happens once, and nothing stale stays in the cache. The cast throws if the cache is not a
     * LinkedHashMap.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val helper = headerViewHelper
        helper.currentHeader?.detach()
        helper.currentHeader = null
        val iterator = (helper.headerCache as LinkedHashMap<*, *>).values.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as SearchTopBarComponent).release()
        }
        (helper.headerCache as LinkedHashMap<*, *>).clear()
    }

    /**
     * Animates over 200 ms from the other bar's translationY plus the status bar height (0 when no
     * top bar ability is found) to otherValue. For example, translationY -50 with a 24 px status
     * bar runs from -26 to otherValue. A null otherValue returns before any animator exists, so
     * the listener is never called.
     */
    fun animateTranslationTo(other: EntityCardController, otherValue: Float?, listener: Animator.AnimatorListener) {
        if (otherValue == null) return
        val startValue = other.translationY
        val ability = AbilityRegistry.find(
            AbilityScope.of(other, null),
            SearchComponentCenter.TopBarComponent.ISearchTopBarAbility::class.java,
            null
        )
        val endOffset = ability?.statusBarHeight ?: 0
        ValueAnimator.ofFloat(startValue + endOffset, otherValue).also {
            it.interpolator = InterpolatorFactory3.standard()
            it.duration = 200L
            it.addUpdateListener(TranslationUpdateListener(this, other, 16))
            it.addListener(listener)
            it.start()
        }
    }

    companion object {

        @JvmStatic
        fun animateAlpha(targetAlpha: Float, view: View, animate: Boolean) {
            if (view.alpha == targetAlpha) return
            if (!animate) {
                view.applyAlpha(targetAlpha)
                return
            }

            val alphaAnimator = ValueAnimator.ofFloat(view.alpha, targetAlpha)
            alphaAnimator.interpolator = InterpolatorFactory3.standard()
            alphaAnimator.duration = 200L
            alphaAnimator.addUpdateListener {
                // Frames whose animated value is not a Float are skipped rather than throwing.
                val value = it.animatedValue as? Float ?: return@addUpdateListener
                view.alpha = value
            }
            alphaAnimator.start()
        }

        @JvmStatic
        fun isEmptyGameTitle(title: EntityCardTitle?): Boolean {
            if (SlashLongScanVideoDetailLoop.isEnabled()) {
                title ?: return false
                if (title.removeTagList) {
                    return true
                }
            } else if (title == null)
                return false
            return title.titleStyle == TitleStyle3.GAME.type && title.labelInfo?.labelList.isNullOrEmpty()
        }
    }
}
