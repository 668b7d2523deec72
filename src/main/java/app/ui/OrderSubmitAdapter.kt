/*
 * Shows ShopOrderInfo rows for order submission in a RecyclerView and lets those rows follow the
 * order-submit view model's state. The adapter is its own lifecycle owner and subscription
 * receiver, and getLifecycle reports the Lifecycle passed in. Every selectSubscribe overload hands
 * the adapter itself to SubscribeHelper as the receiver. Binding gives each row's holder the model
 * state from SubscribeHelper.withState. Creation inflates the row layout and detaches the new view
 * if it already has a parent.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

class OrderSubmitAdapter(val model:OrderSubmitAssemViewModel,
                         val fragment: Fragment,
                         val sourceType: Int,
                         val lifecycleRef: Lifecycle,
)
    : BaseListAdapter(OrderSubmitDiffCallback()), ActualLifecycleHost {

    /**
     * The host receiver and host owner are null, and every "actual" or "own" getter returns this
     * adapter.
     */
    override fun getReceiverForHostVM(): PagingMarker? {
        return null
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycle(): Lifecycle {
        return this.lifecycleRef
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun getActualReceiver(): PagingMarker {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> {
        return this
    }

    var iconView : TuxIconView? = null

    /**
     * Both casts are unchecked: the holder must come from onCreateViewHolder and every item must
     * be a ShopOrderInfo, or a ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder : RecyclerItemHolder = holder as RecyclerItemHolder
        val bean = (getItem(position) as ShopOrderInfo)
        val view = viewHolder.view
        // The holder is bound inside the withState block, so it gets the state that block receives
        // along with the adapter, the view, the item and the position.
        SubscribeHelper.withState(model) { state ->
            viewHolder.onBind(state, this, view, bean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ViewInflater.inflate(context, R.layout.b22, parent, false)
        var holder: RecyclerView.ViewHolder = RecyclerItemHolder(view)
        // Tagging is best effort: any Throwable from building or setting the ec2 tag is swallowed,
        // and creation goes on.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
        } catch (t: Throwable) {
        }
        // The xrv tag records the creating parent by its hashCode.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // ViewGroup refuses to add a child that already has a parent, so an item view that
            // arrives with one is logged and detached here.
            if (holder.itemView.parent != null) {
                var shouldCatchCrash = true
                try {
                    // The setting defaults to true, and a throwing lookup leaves shouldCatchCrash
                    // true. The detach is skipped only when the setting is explicitly false.
                    SettingsManager.LIZLLL()
                    shouldCatchCrash =
                        SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (shouldCatchCrash) {
                    val sb = StringBuffer()
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(RecyclerItemHolder::class.java.name).append(" parent ")
                        .append(parent.javaClass.name).append(" viewType ").append(viewType)
                    CrashHookLogger.logMessage(sb.toString())
                    //try to remove itemView
                    val itemViewParent = holder.itemView.parent as ViewGroup?
                    if (itemViewParent != null) {
                        // If the parent is not a ViewGroup, the cast above throws and the outer
                        // catch reports it.
                        ViewUtils.detachFromParent(holder.itemView, itemViewParent)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure in the guard is sent to both reporters, and the holder is still returned.
            ExceptionReporter.report(e)
            ErrorReporter.report(e)
        }
        // Runs after every creation, whether or not the guard ran.
        CrashContext.currentClassName = RecyclerItemHolder::class.java.name
        return holder
    }

    /**
     * Each overload passes its one to five selectors unchanged to the matching SubscribeHelper
     * function, with this adapter as the receiver.
     */
    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        deliver: SubscribeCallback<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (PagingMarker, A) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribeLogged(this, viewModel, prop1, deliver, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        deliver: SubscribeCallback<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: StateSubscriber3<PagingMarker, A, B, Unit>,
    ): Subscription {
        // selectSubscribe2 takes a different argument order from the others: view model first,
        // then the receiver, with the selectors last.
        return SubscribeHelper.selectSubscribe2(viewModel, this, deliver, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        deliver: SubscribeCallback<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: StateSubscriber4<PagingMarker, A, B, C, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(this, viewModel, prop1, prop2, prop3, deliver, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        deliver: SubscribeCallback<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: StateSubscriber5<PagingMarker, A, B, C, D, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(this, viewModel, prop1, prop2, prop3, prop4, deliver, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        deliver: SubscribeCallback<Tuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: StateSubscriber6<PagingMarker, A, B, C, D, E, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(this, viewModel, prop1, prop2, prop3, prop4, prop5, deliver, onError, subscriber)
    }

    /**
     * Same single-selector form, but it goes through selectSubscribeFlagged rather than
     * selectSubscribeLogged.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        deliver: SubscribeCallback<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (PagingMarker, A) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribeFlagged(this, viewModel, prop1, deliver, onError, subscriber)
    }

    /**
     * Subscribes to the whole state rather than to selected slices.
     */
    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        deliver: SubscribeCallback<S>,
        onError: (Throwable) -> Unit,
        subscriber: (PagingMarker, S) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribeState(this, viewModel, deliver, onError, subscriber)
    }
}
