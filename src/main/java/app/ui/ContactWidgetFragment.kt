/*
 * Hosts the contact-matching list. It binds a ContactMaFWidgetVM to a ContactMatchConfig, then
 * feeds the registered and unregistered lists into two section adapters and the index data into a
 * side letter bar. bindModel must run first, because it fills the lateinit viewModel and
 * matchConfig that loadData, updateContent, applyState and the lifecycle getter all read.
 * initViews attaches the index bar and the scroll listener. loadData either restores a cached
 * state or launches ContactRefreshCoroutine in the view model's scope, and applyState handles the
 * values delivered by the first subscription that bindModel registers. The fragment acts as its
 * own lifecycle owner and receiver and routes every subscription overload to SubscribeHelper.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.relation.auth.widget.cell.ContactMaFCell
import com.ss.android.ugc.aweme.relation.auth.widget.cell.ContactUnRegisterCell
import com.ss.android.ugc.aweme.relation.auth.widget.contact.ContactMaFWidgetVM
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class ContactWidgetFragment : BaseContactFragment(), AbilityHostAware, NotificationLoadMoreListener {

    // === ViewModel ===
    lateinit var viewModel: ContactMaFWidgetVM

    // === Configuration ===
    lateinit var matchConfig: ContactMatchConfig

    // === State flags ===
    var counter = 0
    /**
     * Optional check run by onLoadMoreShown. When it returns true the load-more trigger does
     * nothing; when it is null every trigger calls loadData.
     */
    var refreshGuard: (() -> Boolean)? = null

    // === UI components ===
    val statusLazy = LazyFactory2.lazy { ContactWidgetViews.createStatusView(this) }
    val recyclerLazy = LazyFactory2.lazy { ContactWidgetViews.createRecyclerView(this) }
    val headerLazy = LazyFactory2.lazy { ContactWidgetViews.createHeaderView(this) }

    /**
     * The lazily built view is cast to CommentRecyclerView, so the factory must return that type
     * or every read of this getter throws ClassCastException.
     */
    val recyclerView: CommentRecyclerView
        get() = recyclerLazy.value as CommentRecyclerView
    var statusView: StatusView? = null
    /**
     * Stays null until initViews stores the bar. The index subscription uses a safe call, so index
     * data that arrives earlier is not applied to any bar.
     */
    var indexBar: SimpleIndexLetterBar? = null
    var refreshLayout: RefreshLayout? = null

    // === Section containers ===
    val unregisterSection = ListAdapterState(ContactUnRegisterCell::class.java)
    /**
     * Both sections are fed by bindModel's list subscribers through submitList. updateContent
     * later reads their showChunk, adapter and footerView.
     */
    val registerSection = RegisterSection(arrayOf(ContactMaFCell::class.java))

    // === ListObserver sections (chunk wrappers) ===
    var registerChunk: ListObserver? = null
    /**
     * Set only by bindModel, and only when the config supplies the matching title. updateContent
     * installs no section while these are null.
     */
    var unregisterChunk: ListObserver? = null

    override val uniqueOnlyDefault: Boolean = true

    // =========================================================================
    //  Initialization logic
    // =========================================================================

    fun bindModel(fragment: Any) {
        // The argument must be a ContactMatchConfig. Any other type fails here with
        // ClassCastException before any field is assigned.
        val config = fragment as ContactMatchConfig
        this.matchConfig = config
        // === Initialize ViewModel ===
        this.viewModel = ContactVmFactory.createViewModel(config)
        val vm = viewModel

        // === Contact model observer ===
        SubscribeHelper.selectSubscribeOnce(
            this,
            viewModel,
            ContactSubscribeKey,
            null,
            { _, contactModel -> applyState(contactModel) },
            6
        )

        // Each handler is bound to this fragment. asyncSubscribe takes them in loading, error,
        // success order, the reverse of the order they are built in here.
        val successHandler = ContactSuccessHandler(this)
        val errorHandler = ContactErrorHandler(this)
        val loadingHandler = ContactLoadingHandler(this)
        vm.asyncSubscribe(ContactLoadKey, null, loadingHandler, errorHandler, successHandler)

        // === Register list observer ===
        if (config.shouldShowRegisterChunk || FeatureFlags22.enabled) {
            // The register list is wired when the config shows that chunk or FeatureFlags22 is
            // enabled. Each emitted list goes directly to registerSection.
            vm.asyncSubscribe(ContactRegisterKey, null, null, null, { list -> registerSection.submitList(list) })
        }

        // === Unregister list observer ===
        if (config.shouldShowUnregisterChunk || FeatureFlags22.enabled) {
            // Same rule as the register list, checked independently, with lists going to
            // unregisterSection.
            vm.asyncSubscribe(ContactUnregisterKey, null, null, null, { list -> unregisterSection.submitList(list) })
        }

        // === Index view observer ===
        if (config.shouldShowIndexView) {
            // Index data is subscribed only when the config enables the index view.
            SubscribeHelper.selectSubscribeOnce(
                this,
                viewModel,
                ContactInviteKey,
                null,
                { _, indexData -> indexBar?.setIndexData(indexData) },
                6
            )
        }

        // === Create chunk wrappers if title configured ===
        val registerTitle = config.registerChunkTitle
        // A title without its chunk counts as a configuration error. The IllegalArgumentException
        // is thrown after the subscriptions above are already registered.
        if (registerTitle != null) {
            if (!config.shouldShowRegisterChunk) {
                throw IllegalArgumentException("you config register chunk title but not show chunk??")
            }
            registerChunk = ListObserver(config.context).apply {
                // The title is converted with toInt before it is passed to setTitleText.
                setTitleText(registerTitle.toInt())
            }
        }

        val unregisterTitle = config.unregisterChunkTitle
        // Checked independently of the register title, so registerChunk may already be set when
        // this throws.
        if (unregisterTitle != null) {
            if (!config.shouldShowUnregisterChunk) {
                throw IllegalArgumentException("you config unregister chunk title but not show chunk??")
            }
            unregisterChunk = ListObserver(config.context).apply {
                setTitleText(unregisterTitle.toInt())
            }
        }
    }

    // =========================================================================
    //  Content update
    // =========================================================================

    fun updateContent() {
        // === Unregister section ===
        val unreg = unregisterChunk
        // With showChunk on, the adapter gets exactly one section, the titled wrapper. If no title
        // was configured, the adapter's sections are left untouched. With showChunk off, only the
        // footer is cleared.
        if (unregisterSection.showChunk) {
            if (unreg != null) {
                unregisterSection.adapter.setSections(Collections.singletonList(unreg))
            }
        } else {
            unregisterSection.footerView = null
        }

        // === Register section ===
        val reg = registerChunk
        if (registerSection.showChunk) {
            if (reg != null) {
                registerSection.adapter.setSections(Collections.singletonList(reg))
            }
        } else {
            registerSection.footerView = null
        }

        // === Empty state ===
        val status = statusView
        val config = matchConfig
        // The empty state is filled only when the config asks for it and a status view exists.
        // Nothing in this class assigns statusView, so it must be set from outside first.
        if (config.isShowStatus && status != null) {
            var stateData = config.emptyStatus
            // An EmptyStatus supplied by the config takes precedence. Otherwise a default is built
            // from two string resources and a large person icon.
            if (stateData == null) {
                stateData = EmptyStatus()
                stateData.title = ResourceUtils5.getStringRes(R.string.kfs)
                stateData.description = ResourceUtils5.getStringRes(R.string.ih2)
                val drawable = IconDrawableBuilder().apply {
                    resId = R.raw.icon_large_person
                    attrRes = R.attr.a0t
                }
                stateData.iconType = 0
                stateData.icon = drawable
                // Width and height are both 72 dp converted to pixels and rounded, giving a square
                // icon.
                stateData.width = DimenUtils3.roundPx(DpConverter.toPx(72))
                stateData.height = DimenUtils3.roundPx(DpConverter.toPx(72))
            }
            status.setStatus(stateData)
            ViewUtils2.setVisibility(0, status)
        }
    }

    // =========================================================================
    //  View initialization
    // =========================================================================

    fun initViews(view: View) {
        // === Index bar ===
        val indexLetterTv = view.findViewById<TextView>(R.id.k7o)
        // This is a safe cast: a layout manager of any other type yields null, and that null is
        // passed to both the letter-touch controller and the scroll listener.
        val linearLayoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
        val indexBar = view.findViewById<SimpleIndexLetterBar>(R.id.k7z)

        ViewUtils2.setVisibility(0, indexBar)
        indexBar.setIndexLetterTv(indexLetterTv)
        // Letter touches are handled by GroupScrollController, which gets the layout manager, the
        // bar and this fragment.
        indexBar.setOnLetterTouchListener(GroupScrollController(linearLayoutManager, indexBar, this))
        // Storing the bar here is what lets the index subscription from bindModel start updating
        // it.
        this.indexBar = indexBar

        // === RecyclerView scroll listener ===
        recyclerView.addOnScrollListener(RegionScrollListener(this, linearLayoutManager, 1))
    }

    // =========================================================================
    //  onLoadMoreShown — NotificationLoadMoreListener
    // =========================================================================

    override fun onLoadMoreShown() {
        // A guard that returns true suppresses this load; without a guard every trigger loads.
        val guard = refreshGuard
        if (guard != null) {
            val alreadyRefreshed = guard.invoke()
            if (alreadyRefreshed) {
                return
            }
        }

        loadData()
    }

    // =========================================================================
    //  loadData
    // =========================================================================

    fun loadData() {
        val vm = viewModel
        // Skip while the contact model is already loading
        if (vm.state.contactModel is EmptyList) return

        // Loading is marked before the cache check, so the mark is applied even when a cached
        // state then replaces the whole state.
        vm.markLoading()

        val config = vm.matchConfig
        val useCache = config.isUseCache

        // With caching on, a state kept on ContactMaFWidgetVM's companion is reused. When only the
        // unregister chunk is shown, emptyState is tried before errorState; in every other
        // combination only errorState is considered.
        if (useCache) {
            val cachedResult: ContactMaFWidgetState?
            if (config.shouldShowUnregisterChunk && !config.shouldShowRegisterChunk) {
                cachedResult = ContactMaFWidgetVM.emptyState ?: ContactMaFWidgetVM.errorState
            } else {
                cachedResult = ContactMaFWidgetVM.errorState
            }

            // A cached state replaces the view model's state wholesale, because the lambda ignores
            // the current state. In that case no refresh coroutine is launched.
            if (cachedResult != null) {
                vm.setState { cachedResult }
                return
            }
        }

        // === Async content loading ===
        val vmModel = vm.assemVMScope
        // Runs ContactRefreshCoroutine.onRefresh in the view model's scope and launch context.
        // Because that coroutine wraps the upload in runCatching, a failed upload is stored as an
        // ErrorResult2 contactModel instead of escaping as an exception.
        CoroutineLauncher4.launch(vmModel, vm.launchContext, null, { ContactRefreshCoroutine.onRefresh(vm) }, 2)
    }

    // =========================================================================
    //  Content state handler
    // =========================================================================

    fun applyState(state: AsyncState<ContactResult>) {
        val vm = viewModel
        // Every case writes contactModel back to the view model except EmptyList, which only marks
        // loading. Success marks loading first and then stores a new SuccessResult2 holding the
        // same value. Any state outside these four throws NoWhenBranchMatchedException.
        when (state) {
            AsyncUninitialized -> {
                vm.setState { copy(contactModel = AsyncUninitialized) }
            }
            is EmptyList -> {
                vm.markLoading()
            }
            is SuccessResult2 -> {
                vm.markLoading()
                val model = state.value
                vm.setState { copy(contactModel = SuccessResult2(model)) }
            }
            is ErrorResult2 -> {
                val error = state.exception
                vm.setState { copy(contactModel = ErrorResult2(error)) }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // After a success, a swipe-refresh spinner that is still running is stopped and the layout
        // is made visible. An idle or absent layout is left alone.
        if (state is SuccessResult2) {
            val swipeLayout: SwipeRefreshLayout2? = refreshLayout
            if (swipeLayout != null && swipeLayout.refreshing) {
                swipeLayout.setRefreshing(false)
                val status = this.refreshLayout
                if (status != null) {
                    ViewUtils2.setVisibility(0, status)
                }
            }
        }
    }

    // =========================================================================
    //  Subscription overrides
    // =========================================================================

    override fun <S : ViewState2, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: PropertyRef<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (LifecycleReceiver, A) -> Unit
    ): Subscription {
        // Each subscription overload forwards to a SubscribeHelper function, passing this fragment
        // as the receiver.
        return SubscribeHelper.selectSubscribeLogged(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState2, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: PropertyRef<S, out A>,
        prop2: PropertyRef<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action3<LifecycleReceiver, A, B, Unit>
    ): Subscription {
        // The argument order differs from the other overloads: viewModel comes before this, and
        // the two properties go last.
        return SubscribeHelper.selectSubscribe2(viewModel, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState2, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: PropertyRef<S, out A>,
        prop2: PropertyRef<S, out B>,
        prop3: PropertyRef<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action4<LifecycleReceiver, A, B, C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(this, viewModel, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState2, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: PropertyRef<S, out A>,
        prop2: PropertyRef<S, out B>,
        prop3: PropertyRef<S, out C>,
        prop4: PropertyRef<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action5<LifecycleReceiver, A, B, C, D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(this, viewModel, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState2, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: PropertyRef<S, out A>,
        prop2: PropertyRef<S, out B>,
        prop3: PropertyRef<S, out C>,
        prop4: PropertyRef<S, out D>,
        prop5: PropertyRef<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action6<LifecycleReceiver, A, B, C, D, E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState2, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: PropertyRef<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (LifecycleReceiver, A) -> Unit
    ): Subscription {
        // The async variant goes to selectSubscribeFlagged rather than to the logged
        // single-property helper.
        return SubscribeHelper.selectSubscribeFlagged(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState2> subscribe(
        viewModel: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (LifecycleReceiver, S) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeState(this, viewModel, config, onError, subscriber)
    }

    // =========================================================================
    //  Lifecycle receiver overrides
    // =========================================================================

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * The fragment serves as its own lifecycle owner, receiver and holders, and reports no host
     * owner and no receiver for a host view model.
     */
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: LifecycleReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<LifecycleReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    /**
     * The lifecycle comes from the view model, so reading it before bindModel throws
     * UninitializedPropertyAccessException.
     */
    override val lifecycle: Lifecycle
        get() = viewModel.lifecycle

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: LifecycleReceiver?
        get() = null
}
