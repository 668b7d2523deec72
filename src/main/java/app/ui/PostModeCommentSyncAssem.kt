package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PostModeHeaderCommentCountCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS599S0100000_2

class PostModeCommentSyncAssem : PowerPageBase(), AssemSubscriber {
    val disposables: DeferredValue2<MutableList<Disposable>> = LazyFactory2.create { ArrayList() }
    val viewModelDelegate = ViewModelDelegate(
        CommentSyncSharedVM::class,
        null,
        AssemDependencies(),
        ViewModelScopeFactory.createLifecycleScopeUncached(this),
        viewModelFactory(this as? HasDefaultViewModelProviderFactory),
        AFwS219S0000000_2.`get$arr$`(1244),
        null,
        null,
        null
    )

    var aweme: Aweme? = null
    var hasSynced: Boolean = false

    override fun onCreate() {
        bindCells(PostModeHeaderCommentCountCell::class.java)
        disposables.value.add(
            // mask 6: default config and error handler
            SubscribeCellKt.selectSubscribeDefault(
                this,
                viewModelDelegate.value,
                CommentCountSyncStateProperty2.INSTANCE,
                null,
                AwS599S0100000_2(this, 277),
                6
            )
        )
    }

    override fun onDestroy() {
        for (disposable in disposables.value) {
            disposable.dispose()
        }
    }

    override val actualReceiver: PagingMarker? get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2? get() = this
    override val actualReceiverHolder: ReceiverHolder<PagingMarker?>? get() = this
    override val actualLifecycleOwner: LifecycleOwner? get() = this
    override val ownLifecycleOwner: LifecycleOwner? get() = this
    override val hostLifecycleOwner: LifecycleOwner? get() = null
    override val receiverForHostVM: PagingMarker? get() = null
    override val uniqueOnlyDefault: Boolean get() = true

    override fun <S : ViewState> subscribe(
        block: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: Function2<in PagingMarker?, in S, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeState(this, block, config, errorOn, awaiter)
    }

    override fun <S : ViewState, A> selectSubscribe(
        block: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: Function2<in PagingMarker?, in A, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeSimpleProp(this, block, prop1, config, errorOn, awaiter)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        block: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: Function2<in PagingMarker?, in A, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeSimpleProp2(this, block, prop1, config, errorOn, awaiter)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        block: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: ThreeArgCallback<in PagingMarker?, in A, in B, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeProp(block, this, config, errorOn, awaiter, prop1, prop2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        block: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: FourArgCallback<in PagingMarker?, in A, in B, in C, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeProp(this, block, prop1, prop2, prop3, config, errorOn, awaiter)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        block: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: FiveArgCallback<in PagingMarker?, in A, in B, in C, in D, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeProp(this, block, prop1, prop2, prop3, prop4, config, errorOn, awaiter)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        block: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        prop5: StateSelector3<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        errorOn: Function1<Throwable, Unit>,
        awaiter: SixArgCallback<in PagingMarker?, in A, in B, in C, in D, in E, Unit>
    ): Disposable {
        return SubscribeCellKt.subscribeProp(this, block, prop1, prop2, prop3, prop4, prop5, config, errorOn, awaiter)
    }
}
