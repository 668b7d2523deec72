/*
 * Abstract page base that acts as its own lifecycle owner, receiver and holders, and sends every
 * state subscription on an AssemViewModel to SubscribeHelper. Each subscribe overload is an
 * extension on the view model being watched, and passes this page and that view model to the
 * helper along with the selectors and callbacks. All overloads are final, so subclasses cannot
 * change how subscriptions are set up. Destroying the page disposes the shared disposable bag.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel

abstract class BaseViewModel3 : PowerPageBase(), ActualLifecycleHost {

    /**
     * Marked volatile so a keyword written on one thread is seen by reads on other threads; a read
     * followed by a write is still not atomic.
     */
    @Volatile
    var currentKeyword: String? = null

    /**
     * Obtained through the assemViewModel delegate, with CompetitionCallbackSingleton given as its
     * vmScope.
     */
    private val searchVM by assemViewModel<VideoCaptionMentionSearchViewModel>(
        vmScope = CompetitionCallbackSingleton
    )

    final override val ownLifecycleOwner: LifecycleOwner
        get() = this

    private val disposables = DisposableBag()

    private val stateSubject = BehaviorSubject<String>()

    /**
     * Destruction only disposes the bag, so anything registered there is released when the page is
     * destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Whole-state form with no selector, so both callback and onEvent receive the full state S.
     */
    final override fun <S : ViewState> AssemViewModel<S>.subscribe(
        callback: SubscribeCallback3<S>,
        onError: (Throwable) -> Unit,
        onEvent: (PagingMarker, S) -> Unit
    ): Subscription3 = SubscribeHelper.selectSubscribeState(this@BaseViewModel3, this, callback, onError, onEvent)

    /**
     * Single-selector form; the callback gets the selected value wrapped in Tuple1, and that value
     * may be null.
     */
    final override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribe(
        stateSelector: StateSelector3<S, A>,
        callback: SubscribeCallback3<Tuple1<A?>>,
        onError: (Throwable) -> Unit,
        onEvent: (PagingMarker, A?) -> Unit
    ): Subscription3 = SubscribeHelper.selectSubscribeLogged(this@BaseViewModel3, this, stateSelector, callback, onError, onEvent)

    /**
     * Same shape as the single-selector selectSubscribe, but it goes through
     * SubscribeHelper.selectSubscribeFlagged instead of selectSubscribeLogged.
     */
    final override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribeOnAsync(
        stateSelector: StateSelector3<S, A>,
        callback: SubscribeCallback3<Tuple1<A?>>,
        onError: (Throwable) -> Unit,
        onEvent: (PagingMarker, A?) -> Unit
    ): Subscription3 = SubscribeHelper.selectSubscribeFlagged(this@BaseViewModel3, this, stateSelector, callback, onError, onEvent)

    /**
     * The overloads for two to five selectors follow one pattern: each selected value is nullable,
     * packed into the matching TupleN for callback and passed as separate arguments to onEvent.
     */
    final override fun <S : ViewState, A, B> AssemViewModel<S>.selectSubscribe(
        stateSelector: StateSelector3<S, A>,
        stateSelector2: StateSelector3<S, B>,
        callback: SubscribeCallback3<Tuple2<A?, B?>>,
        onError: (Throwable) -> Unit,
        onEvent: TwoArgCallback<PagingMarker, A?, B?, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe2(this, this@BaseViewModel3, callback, onError, onEvent, stateSelector, stateSelector2)

    final override fun <S : ViewState, A, B, C> AssemViewModel<S>.selectSubscribe(
        stateSelector: StateSelector3<S, A>,
        stateSelector2: StateSelector3<S, B>,
        stateSelector3: StateSelector3<S, C>,
        callback: SubscribeCallback3<Tuple3<A?, B?, C?>>,
        onError: (Throwable) -> Unit,
        onEvent: ThreeArgCallback<PagingMarker, A?, B?, C?, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe3(this@BaseViewModel3, this, stateSelector, stateSelector2, stateSelector3, callback, onError, onEvent)

    final override fun <S : ViewState, A, B, C, D> AssemViewModel<S>.selectSubscribe(
        stateSelector: StateSelector3<S, A>,
        stateSelector2: StateSelector3<S, B>,
        stateSelector3: StateSelector3<S, C>,
        stateSelector4: StateSelector3<S, D>,
        callback: SubscribeCallback3<Tuple4<A?, B?, C?, D?>>,
        onError: (Throwable) -> Unit,
        onEvent: ThreeArgCallback2<PagingMarker, A?, B?, C?, D?, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe4(this@BaseViewModel3, this, stateSelector, stateSelector2, stateSelector3, stateSelector4, callback, onError, onEvent)

    final override fun <S : ViewState, A, B, C, D, E> AssemViewModel<S>.selectSubscribe(
        stateSelector: StateSelector3<S, A>,
        stateSelector2: StateSelector3<S, B>,
        stateSelector3: StateSelector3<S, C>,
        stateSelector4: StateSelector3<S, D>,
        stateSelector5: StateSelector3<S, E>,
        callback: SubscribeCallback3<Tuple5<A?, B?, C?, D?, E?>>,
        onError: (Throwable) -> Unit,
        onEvent: FourArgCallback<PagingMarker, A?, B?, C?, D?, E?, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe5(this@BaseViewModel3, this, stateSelector, stateSelector2, stateSelector3, stateSelector4, stateSelector5, callback, onError, onEvent)

    /**
     * Like ownLifecycleOwner, each of these four properties returns the page itself.
     */
    final override val actualLifecycleOwner: LifecycleOwner
        get() = this

    final override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    final override val actualReceiver: PagingMarker
        get() = this

    final override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this

    /**
     * There is no outer host: the host lifecycle owner and the host receiver are both null.
     */
    final override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    final override val receiverForHostVM: PagingMarker?
        get() = null

    /**
     * Final and always true, so no subclass can change this default.
     */
    final override val uniqueOnlyDefault: Boolean
        get() = true
}
