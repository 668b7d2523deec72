/*
 * Registers a comment-count cell and subscribes to the count property of a shared view model in
 * onCreate, then disposes that subscription in onDestroy. The class is its own lifecycle owner,
 * receiver and holder, and it supplies no host owner or host receiver. Every subscribe override
 * passes its view model, properties, callback, error handler and supervisor straight to a
 * SubscribeHelper call, with this as the subscriber. The helper is picked by how many properties
 * are selected.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentCountCell
import com.ss.android.ugc.aweme.lemon.comment.viewmodel.LemonCommentSyncSharedVM

class LemonCommentFragment : BaseCellRegistry(), AbilityHostAware {

    private val sharedVM by assemblyViewModel(LemonCommentSyncSharedVM::class)
    /**
     * Holds the subscriptions made in onCreate so that onDestroy can dispose them. The list is
     * created on first access.
     */
    private val subs: MutableList<Subscription> by lazy { ArrayList<Subscription>() }

    var aweme: Aweme? = null

    override fun onCreate() {
        cellRegistry(Lemon8CommentCountCell::class.java)
        // The returned Subscription is stored in subs so it can be disposed later. Each change of
        // the count property is delivered to onCommentCountChanged.
        subs.add(
            SubscribeHelper.subscribeState(
                this,
                sharedVM,
                CommentCountSyncStateProperty,
                subscriber = ::onCommentCountChanged
            )
        )
    }

    override fun onDestroy() {
        // Disposes every subscription collected in subs.
        subs.forEach { it.dispose() }
    }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: PagingMarker
        get() = this

    override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this

    /**
     * Both host-facing members return null, so only the fragment's own lifecycle owner and
     * receiver are ever supplied.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: PagingMarker?
        get() = null

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    /**
     * A whole-state subscription goes to selectSubscribeState, with this fragment first and the
     * caller's arguments unchanged.
     */
    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        callback: SubscribeCallback<S>,
        onError: ((Throwable) -> Unit)?,
        supervisor: ((PagingMarker, S) -> Unit)?
    ): Subscription {
        return SubscribeHelper.selectSubscribeState(
            this,
            viewModel,
            callback,
            onError,
            supervisor
        )
    }

    /**
     * The one-property overload forwards to selectSubscribeLogged. selectSubscribeOnAsync takes
     * the same parameters but calls selectSubscribeFlagged.
     */
    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        state1: PropertyRef<S, A>,
        callback: SubscribeCallback<Tuple12<A>>,
        onError: ((Throwable) -> Unit)?,
        supervisor: ((PagingMarker, A) -> Unit)?
    ): Subscription {
        return SubscribeHelper.selectSubscribeLogged(
            this,
            viewModel,
            state1,
            callback,
            onError,
            supervisor
        )
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        state1: PropertyRef<S, A>,
        callback: SubscribeCallback<Tuple12<A>>,
        onError: ((Throwable) -> Unit)?,
        supervisor: ((PagingMarker, A) -> Unit)?
    ): Subscription {
        return SubscribeHelper.selectSubscribeFlagged(
            this,
            viewModel,
            state1,
            callback,
            onError,
            supervisor
        )
    }

    /**
     * In this two-property overload, the helper takes the view model before this, and the two
     * properties come last, unlike every other overload here.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        state1: PropertyRef<S, A>,
        state2: PropertyRef<S, B>,
        callback: SubscribeCallback<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        supervisor: ThreeArgCallback<PagingMarker, A, B, Unit>?
    ): Subscription {
        return SubscribeHelper.selectSubscribe2(
            viewModel,
            this,
            callback,
            onError,
            supervisor,
            state1,
            state2
        )
    }

    /**
     * The three-, four- and five-property overloads share one argument order: this, the view
     * model, the properties in order, the callback, onError and the supervisor. Each goes to its
     * matching numbered helper.
     */
    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        state1: PropertyRef<S, A>,
        state2: PropertyRef<S, B>,
        state3: PropertyRef<S, C>,
        callback: SubscribeCallback<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        supervisor: FourArgCallback<PagingMarker, A, B, C, Unit>?
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(
            this,
            viewModel,
            state1,
            state2,
            state3,
            callback,
            onError,
            supervisor
        )
    }

    /**
     * The supervisor gets the paging marker and then the four selected values, in the same order
     * as state1 to state4.
     */
    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        state1: PropertyRef<S, A>,
        state2: PropertyRef<S, B>,
        state3: PropertyRef<S, C>,
        state4: PropertyRef<S, D>,
        callback: SubscribeCallback<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        supervisor: FiveArgCallback<PagingMarker, A, B, C, D, Unit>?
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(
            this,
            viewModel,
            state1,
            state2,
            state3,
            state4,
            callback,
            onError,
            supervisor
        )
    }

    /**
     * The five-property overload forwards state1 to state5 unchanged to selectSubscribe5.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        state1: PropertyRef<S, A>,
        state2: PropertyRef<S, B>,
        state3: PropertyRef<S, C>,
        state4: PropertyRef<S, D>,
        state5: PropertyRef<S, E>,
        callback: SubscribeCallback<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        supervisor: SixArgCallback<PagingMarker, A, B, C, D, E, Unit>?
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(
            this,
            viewModel,
            state1,
            state2,
            state3,
            state4,
            state5,
            callback,
            onError,
            supervisor
        )
    }
}
