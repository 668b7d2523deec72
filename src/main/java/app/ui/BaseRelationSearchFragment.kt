/*
 * Acts as the base fragment for relation search screens. It holds a RelationSearchVM, a
 * String-typed _0snw, a timestamp, a disposable bag and a lazily read RelationSearchApi. It
 * presents itself as its own lifecycle owner, owner holder, receiver and receiver holder, and
 * reports no host. Each subscription override adds this fragment to the caller's arguments and
 * forwards them to SubscribeHelper. Subclasses therefore get state subscriptions tied to this
 * fragment without repeating the plumbing, and the final modifiers stop them from changing that
 * wiring.
 */
package app.ui

import X._05TE
import X._0snw
import X._1BOU
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

abstract class BaseRelationSearchFragment : PowerPageBase(), StateSubscriber {
    /**
     * Obtained through the assemViewModel delegate rather than constructed here.
     */
    val searchVM: RelationSearchVM by assemViewModel()
    /**
     * Protected so subclasses share one instance, typed to String values.
     */
    protected val searchSubject = _0snw<String>()
    /**
     * Starts at -1 before anything assigns it; it is public and mutable, so code outside the class
     * may set it.
     */
    var timestamp: Long = -1
    /**
     * Protected container shared with subclasses for the disposables they create.
     */
    protected val stateHolder = DisposableBag()
    /**
     * Reads the provider's object-scoped lazy on first access, so every fragment ends up with the
     * same RelationSearchApi instance. The provider's factory call runs only when one of them
     * first reads it.
     */
    private val searchApi = lazy { RelationSearchApiProvider.relationSearchApi.value }

    /**
     * Returning this here and in the three getters below compiles only because the class, through
     * its supertypes, is a LifecycleOwner, a LifecycleOwnerHolder, a _05TE and a
     * ReceiverHolder<_05TE>.
     */
    final override fun getActualLifecycleOwner(): LifecycleOwner = this

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    final override fun getActualReceiver(): _05TE = this

    final override fun getActualReceiverHolder(): ReceiverHolder<_05TE> = this

    /**
     * A null host owner and a null host receiver mean the fragment reports no host;
     * getOwnLifecycleOwner is the owner it exposes.
     */
    final override fun getHostLifecycleOwner(): LifecycleOwner? = null

    final override fun getOwnLifecycleOwner(): LifecycleOwner = this

    final override fun getReceiverForHostVM(): _05TE? = null

    /**
     * Fixed at true and final, so subclasses cannot change it.
     */
    final override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Single-property overload: it passes this fragment first, and the callback receives the
     * receiver and the selected value.
     */
    final override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        subscriber: SubscribeCallback3<Tuple12<A>>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: Function2<_05TE, A, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe(this, viewModel, prop1, subscriber, onFailBlock, callback)
    }

    final override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        subscriber: SubscribeCallback3<Tuple22<A, B>>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: ThreeArgCallback<in _05TE, in A, in B, Unit>
    ): StateSubscription {
        // Unlike the other overloads, this call passes the model before this fragment and the two
        // selectors after the callbacks; keep that argument order when editing.
        return SubscribeHelper.selectSubscribe(model, this, subscriber, onFailBlock, callback, prop1, prop2)
    }

    /**
     * The three-, four- and five-property overloads share one pattern: this fragment, then the
     * model, the selectors in order, subscriber, onFailBlock and callback.
     */
    final override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        subscriber: SubscribeCallback3<Tuple3<A, B, C>>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: FourArgCallback<in _05TE, in A, in B, in C, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe(
            this,
            model,
            prop1,
            prop2,
            prop3,
            subscriber,
            onFailBlock,
            callback
        )
    }

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        subscriber: SubscribeCallback3<Tuple4<A, B, C, D>>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: FiveArgCallback<in _05TE, in A, in B, in C, in D, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            prop1,
            prop2,
            prop3,
            prop4,
            subscriber,
            onFailBlock,
            callback
        )
    }

    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        prop5: StateSelector3<S, out E>,
        subscriber: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: _1BOU<in _05TE, in A, in B, in C, in D, in E, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            prop1,
            prop2,
            prop3,
            prop4,
            prop5,
            subscriber,
            onFailBlock,
            callback
        )
    }

    /**
     * Same shape as the single-property selectSubscribe, but routed to
     * SubscribeHelper.selectSubscribeOnAsync.
     */
    final override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        subscriber: SubscribeCallback3<Tuple12<A>>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: Function2<_05TE, A, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop1, subscriber, onFailBlock, callback)
    }

    /**
     * Subscribes to the whole state S instead of selected properties, so the callback receives the
     * full state.
     */
    final override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        subscriber: SubscribeCallback3<S>,
        onFailBlock: Function1<Throwable, Unit>,
        callback: Function2<_05TE, S, Unit>
    ): StateSubscription {
        return SubscribeHelper.subscribe(this, model, subscriber, onFailBlock, callback)
    }
}
