/*
 * Binds list items to a reused assembly component and presents that component's view-model store,
 * scope and lifecycle as the binder's own, so view models and state subscriptions attach to it. A
 * caller sets reusedAssem and lifecycleScope, then calls bindItem for each item. bindItem runs
 * onBind once, stores the item and asks the subclass whether it can be shown. runWhenVisible then
 * asks for a lazy load at most once while the item is shown. Every subscription method forwards to
 * AssemSubscriptions with this binder as the receiver.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel

abstract class AbstractReusedAssemBinder<ITEM> : ViewModelHost, ActualLifecycleHost {

    /**
     * Backs the store and lifecycle getters, which throw IllegalArgumentException while this is
     * null, so set it before anything reads them.
     */
    var reusedAssem: ReusedAssem<*>? = null
    /**
     * Passed to the lazy loader; runWhenVisible returns at once while this is null.
     */
    var lifecycleScope: ReusedAssemSpec<out ReusedAssem<*>>? = null

    /**
     * Only the first bindItem call flips this to false, and nothing shown resets it, so onBind
     * runs once per binder.
     */
    var isFirstBind: Boolean = true

    /**
     * Throws instead of returning null, so a view-model lookup before reusedAssem is set fails at
     * once.
     */
    final override val viewModelStoreOwner: ViewModelStoreOwner
        get() {
            val a = reusedAssem
            if (a == null) {
                "Required value was null.".toString()
                throw IllegalArgumentException("Required value was null.")
            }
            return a
        }

    /**
     * Null when no component is set.
     */
    final override val scopeOwner: SearchTreeEntry?
        get() = reusedAssem?.vAssemScope

    /**
     * The lifecycle-owner and receiver roles all resolve to this binder, and the host owner and
     * host receiver are null, so subscriptions are tied only to the binder.
     */
    final override val actualLifecycleOwner: LifecycleOwner
        get() = this
    final override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this
    final override val actualReceiver: PagingMarker
        get() = this
    final override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this
    final override val ownLifecycleOwner: LifecycleOwner
        get() = this
    final override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    final override val receiverForHostVM: PagingMarker?
        get() = null

    final override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Throws when either the component or its lifecycle is missing.
     */
    final override val lifecycle: Lifecycle
        get() {
            val a = reusedAssem
            val l = a?.lifecycle
            if (l != null) return l
            "Required value was null.".toString()
            throw IllegalArgumentException("Required value was null.")
        }

    /**
     * Holds the result of the last isItemDisplayable check and is false until the first bind.
     */
    var isDisplayed = false
    var item: ITEM? = null

    abstract fun isItemDisplayable(item: ITEM): Boolean
    open fun onBind(item: ITEM) {}

    /**
     * For example, binding A first runs onBind(A), stores A and sets the flag from the check.
     * Binding B next skips onBind but still replaces the item and re-checks it.
     */
    fun bindItem(item: ITEM): Boolean {
        if (isFirstBind) {
            isFirstBind = false
            onBind(item)
        }
        this.item = item
        isDisplayed = isItemDisplayable(item)
        return isDisplayed
    }

    /**
     * Set once a load is requested, and nothing shown clears it, so later calls do nothing even
     * after a rebind.
     */
    var visibilityRequested = false

    /**
     * The flag is set before reusedAssem is checked, so a null component still uses up the single
     * request. The callback gets the loader's argument unchanged.
     */
    fun runWhenVisible(call: (Any?) -> Unit) {
        val scope = lifecycleScope ?: return
        if (isDisplayed && !visibilityRequested) {
            visibilityRequested = true
            val assem = reusedAssem
            if (assem != null) {
                ReusedAssemLoader.safeTriggerLazyLoad(assem, scope, true) {
                    call(it)
                }
            }
        }
    }

    final override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (PagingMarker, S) -> Unit
    ): SubscriptionHandle = AssemSubscriptions.subscribe(this, model, config, onError, subscriber)

    final override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (PagingMarker, A) -> Unit
    ): SubscriptionHandle = AssemSubscriptions.selectSubscribeSingle(this, model, prop1, config, onError, subscriber)

    final override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (PagingMarker, A) -> Unit
    ): SubscriptionHandle = AssemSubscriptions.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * Unlike the other variants, this helper takes the model before the binder and the properties
     * last.
     */
    final override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<StateTuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: Action3<in PagingMarker, in A, in B, Unit>
    ): SubscriptionHandle = AssemSubscriptions.selectSubscribePair(model, this, config, onError, subscriber, prop1, prop2)

    final override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<StateTuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: Action4<in PagingMarker, in A, in B, in C, Unit>
    ): SubscriptionHandle = AssemSubscriptions.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, subscriber)

    final override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<StateTuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: Action5<in PagingMarker, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle = AssemSubscriptions.selectSubscribeQuadruple(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    final override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: Action6<in PagingMarker, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle = AssemSubscriptions.selectSubscribeQuintuple(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

}
