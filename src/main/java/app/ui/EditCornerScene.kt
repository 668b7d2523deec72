/*
 * Shows or hides two corner layouts from an FTCEditCornerViewModel and fulfils the JediSubscriber
 * contract. Its lifecycle and receiver properties all return the scene itself, and each subscribe
 * variant forwards to SubscribeHelper2 or EventSubscribeHelper. On activity creation it resolves
 * the view model and both layouts, calls setCornerVisible(true), and then registers three non-null
 * subscriptions. The layouts must be assigned before subscribing because the callbacks dereference
 * them with !!.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS624S0100000_28

/**
 * Scene holding the top and bottom corner layouts, driven by [FTCEditCornerViewModel].
 */
class EditCornerScene : Scene(), JediSubscriber {
    var topCornerLayout: RelativeLayout? = null
    var bottomCornerLayout: RelativeLayout? = null
    var cornerViewModel: FTCEditCornerViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model comes from ViewModelProviderHelper for this scene and is set only here,
        // so the !! uses below depend on this line running first.
        cornerViewModel = ViewModelProviderHelper.of(this).get(FTCEditCornerViewModel::class.java)
        // Both ids must exist in the layout inflated by onCreateView, or these casts fail.
        topCornerLayout = findViewById(R.id.eng) as RelativeLayout
        bottomCornerLayout = findViewById(R.id.enf) as RelativeLayout
        cornerViewModel!!.setCornerVisible(true)
        selectNonNullSubscribe(cornerViewModel!!, CornerVisibleSelector.INSTANCE, SubscribeConfig(), {
            jediSubscriber: JediSubscriber, value: Boolean ->
            val visible = if (value) View.VISIBLE else View.INVISIBLE
            topCornerLayout!!.visibility = visible
            bottomCornerLayout!!.visibility = visible
        })

        // The top and bottom corner selectors each get their own callback object, built from this
        // scene.
        selectNonNullSubscribe(cornerViewModel!!, CornerTopSelector.INSTANCE, SubscribeConfig(), AwS624S0100000_28(this, 110))
        selectNonNullSubscribe(cornerViewModel!!, CornerBottomSelector.INSTANCE, SubscribeConfig(), AwS624S0100000_28(this, 111))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated R.layout.d9k must contain the eng and enf ids looked up in
        // onActivityCreated.
        return ViewUtils5.inflate(inflater, R.layout.d9k, container, false)
    }

    /**
     * These properties return this scene, so the helpers receive it as both lifecycle owner and
     * receiver.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder3
        get() = this
    override val uniqueOnlyGlobal: Boolean
        get() = true
    override val receiver: JediReceiver
        get() = this
    override val receiverHolder: ReceiverHolder2<SubscriberReceiver>
        get() = this

    /**
     * Each selectSubscribe overload takes one to four state properties and passes them, with
     * config and callback, to the matching SubscribeHelper2 method. It returns that method's
     * Disposable.
     */
    override fun <S : MarkerInterface, A> selectSubscribe(
        target: JediViewModel<S>, selector: PropertyRef<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        cb: (SubscriberReceiver, A) -> Unit
    ): Disposable {
        return SubscribeHelper2.subscribeOne(this, target, selector, config, cb)
    }

    override fun <S : MarkerInterface> subscribe(
        target: JediViewModel<S>, config: SubscribeConfig<S>,
        twoCb: (SubscriberReceiver, S) -> Unit
    ): Disposable {
        return SubscribeHelper2.subscribeState(this, target, config, twoCb)
    }

    /**
     * Event and non-null subscriptions go to EventSubscribeHelper instead and return no
     * Disposable.
     */
    override fun <S : MarkerInterface, A> subscribeEvent(
        model: JediViewModel<S>, selector: PropertyRef<S, EventValue<A>>,
        config: SubscribeConfig<Tuple1<EventValue<A>>>,
        handle: (JediSubscriber, A) -> Unit
    ) {
        EventSubscribeHelper.subscribeEvent(
            this,
            model,
            selector,
            config,
            handle
        )
    }

    override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: PropertyRef<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        cb: (JediSubscriber, A) -> Unit
    ) {
        EventSubscribeHelper.subscribeNonNull(
            this,
            model,
            selector,
            config,
            cb
        )
    }

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        target: JediViewModel<S>,
        selector1: PropertyRef<S, A>,
        selector2: PropertyRef<S, B>,
        config: SubscribeConfig<Combined2<A, B>>,
        two: ThreeArgCallback<SubscriberReceiver, A, B, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeTwo(this, target, selector1, selector2, config, two)
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        target: JediViewModel<S>,
        selector1: PropertyRef<S, A>,
        selector2: PropertyRef<S, B>,
        selector3: PropertyRef<S, C>,
        config: SubscribeConfig<TripleSubscriber<A, B, C>>,
        three: FourArgCallback<SubscriberReceiver, A, B, C, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeThree(
            this,
            target,
            selector1,
            selector2,
            selector3,
            config,
            three
        )
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        target: JediViewModel<S>,
        selector1: PropertyRef<S, A>,
        selector2: PropertyRef<S, B>,
        selector3: PropertyRef<S, C>,
        selector4: PropertyRef<S, D>,
        config: SubscribeConfig<QuadSubscriber<A, B, C, D>>,
        four: FiveArgCallback<SubscriberReceiver, A, B, C, D, Unit>
    ): Disposable {
        return SubscribeHelper2.selectSubscribeFour(
            this,
            target,
            selector1,
            selector2,
            selector3,
            selector4,
            config,
            four
        )
    }

    /**
     * Runs block synchronously, with the value from viewModel1.bG2() as its receiver, and returns
     * the block's result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        viewModel1: VM1,
        block: S1.() -> R
    ): R {
        return block.invoke(viewModel1.bG2())
    }

    /**
     * Forwards three separate handlers for an AsyncResult selector: one for the error Throwable,
     * one for loading and one for the success value.
     */
    override fun <S : MarkerInterface, T> asyncSubscribe(
        model: JediViewModel<S>, selector: PropertyRef<S, AsyncResult<T>>,
        config: SubscribeConfig<Tuple1<AsyncResult<T>>>,
        uiContinuation: (SubscriberReceiver, Throwable) -> Unit,
        doOnLoading: (SubscriberReceiver) -> Unit,
        onSuccess: (SubscriberReceiver, T) -> Unit
    ): Disposable {
        return SubscribeHelper2.subscribeAsyncWithHandlers(
            this, model, selector,
            config, uiContinuation, doOnLoading, onSuccess
        )
    }
}
