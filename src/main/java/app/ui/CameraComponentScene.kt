/*
 * Hosts a camera scene component that serves as its own lifecycle owner, receiver and subscriber
 * scope for Jedi view models. Most state-reading and subscription calls are passed on to static
 * helper objects, with this instance as the receiver. During onPrepared it connects to the
 * music-choosing component, either right away or through a registry callback, depending on an
 * experiment check. During onCreate it observes camera events from an injected scope holder. Both
 * injected dependencies are resolved from the constructor's DI container and are nullable, so a
 * missing binding means nothing gets observed.
 */
package app.ui

import Y.AObjectS227S0100000_8
import Y.AObjectS279S0200000_8
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import camera.ScopeHolder
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * The class carries no mutable state beyond sceneTag and two delegated properties. Every accessor
 * such as getLifecycleOwner and getReceiver returns this instance, so observers and subscriptions
 * created here are bound to this component's own lifecycle.
 */
class CameraComponentScene(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
) : BaseComponent3(),
    TimelineCallback,
    JediViewHost, DiContainerOwner {

    var sceneTag: String? = null
    /**
     * This is resolved through DiProvider.inject from the same container, with a null qualifier.
     * Because the type is nullable, onCreate reads it with safe calls.
     */
    private val cameraApiComponent: ScopeHolder? by DiProvider.inject(diContainer, ScopeHolder::class.java, null)
    /**
     * Exposed publicly for other code. Nothing in this class reads it.
     */
    val shortVideoContext: ShortVideoContext? by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * The two branches are mutually exclusive. The first branch only registers a callback, while
     * the second attaches both music observers immediately and only when the API lookup returns
     * non-null.
     */
    override fun onPrepared() {
        val diContainer = diContainer
        // When the experiment is enabled, the lookup is deferred to the registry rather than done
        // with find. So wiring can happen even if ChooseMusicApi2 is registered after this
        // component is prepared.
        if (DelayToolbarExperiment.isEnabled()) {
            // Wait until the music component is registered before wiring it up.
            val registry: ComponentRegistry4 = diContainer.get(ComponentRegistry4::class.java, null)
            // The registry gets this component and the integer 642, wrapped in an AwS570S0100000_8
            // instance. What runs and when is decided by that class and by
            // ComponentRegistry4.onAvailable.
            registry.onAvailable(ChooseMusicApi2::class.java, AwS570S0100000_8(this, 642))
        } else {
            // find can return null, for example when no music component has been registered yet.
            // The nullable cast keeps that case from throwing here, and the check below skips both
            // observers.
            val chooseMusicApi: ChooseMusicApi2? = diContainer.find(null, ChooseMusicApi2::class.java) as ChooseMusicApi2?
            if (chooseMusicApi != null) {
                val musicApi = chooseMusicApi
                // This component is passed as the lifecycle owner. The state observer captures
                // both the music API and this component, while the result observer on the next
                // line captures only this component.
                musicApi.stateEvent().observe(this, AObjectS279S0200000_8(musicApi, this, 12))
                musicApi.resultEvent().observe(this, AObjectS227S0100000_8(this, 206))
                return
            }
        }
    }

    /**
     * Returns this instance typed as TimelineCallback. getApiComponent goes through this method,
     * so the scene acts as its own API component.
     */
    fun asCameraApi(): TimelineCallback = this

    /**
     * The three callbacks are told apart by their parameter types. One takes a Throwable, one
     * takes only the scope, and one takes a nullable T. All are forwarded unchanged to
     * SubscribeHelper2 together with this instance as the subscriber.
     */
    override fun <S : MarkerInterface, T> asyncSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out LazyValueHolder4<out T>>,
        config: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>?,
        function: Function2<in SubscriberScope, in Throwable, Unit>,
        function1: Function1<in SubscriberScope, Unit>,
        function2: Function2<in SubscriberScope, in T?, Unit>,
    ): Disposable? {
        return SubscribeHelper2.asyncSubscribe(
            this,
            model,
            selector,
            config,
            function,
            function1,
            function2,
        )
    }

    override fun getApiComponent(): ComponentMarker = asCameraApi()

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3? = this

    /**
     * Routes through receiverScope so that callers of the marker-typed getter get the same object
     * that subscribe callbacks receive as SubscriberScope.
     */
    override fun getReceiver(): UnusedMarkerInterface = receiverScope()

    fun receiverScope(): SubscriberScope = this

    override fun getReceiverHolder(): ReceiverHolder2<SubscriberScope> = this

    /**
     * The three-, four-, five- and two-model overloads all delegate to StateHelper.withState and
     * return the callback's result typed as R.
     */
    fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, VM2 : JediViewModel<S2>, S2 : MarkerInterface, VM3 : JediViewModel<S3>, S3 : MarkerInterface, R> withState(
        model: VM1,
        model2: VM2,
        model3: VM3,
        callback: ThreeArgCallback<in S1, in S2, in S3, out R>,
    ): R {
        return StateHelper.withState(model, model2, model3, callback)
    }

    fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, VM2 : JediViewModel<S2>, S2 : MarkerInterface, VM3 : JediViewModel<S3>, S3 : MarkerInterface, VM4 : JediViewModel<S4>, S4 : MarkerInterface, R> withState(
        model: VM1,
        model2: VM2,
        model3: VM3,
        model4: VM4,
        callback: FourArgCallback<in S1, in S2, in S3, in S4, out R>,
    ): R {
        return StateHelper.withState(model, model2, model3, model4, callback)
    }

    fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, VM2 : JediViewModel<S2>, S2 : MarkerInterface, VM3 : JediViewModel<S3>, S3 : MarkerInterface, VM4 : JediViewModel<S4>, S4 : MarkerInterface, VM5 : JediViewModel<S5>, S5 : MarkerInterface, R> withState(
        model: VM1,
        model2: VM2,
        model3: VM3,
        model4: VM4,
        model5: VM5,
        callback: FiveArgCallback<in S1, in S2, in S3, in S4, in S5, out R>,
    ): R {
        return StateHelper.withState(model, model2, model3, model4, model5, callback)
    }

    fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, VM2 : JediViewModel<S2>, S2 : MarkerInterface, R> withState(
        model: VM1,
        model2: VM2,
        callback: Function2<in S1, in S2, out R?>,
    ): R {
        return StateHelper.withState(model, model2, callback)
    }

    /**
     * Unlike the multi-model overloads, this one does not use StateHelper. It passes model.bG2()
     * straight to the callback and returns whatever the callback returns, including null.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        model: VM1,
        callback: Function1<in S1, out R?>,
    ): R? {
        return callback.invoke(model.bG2())
    }

    /**
     * The withSubstate overloads go from five binders down to one. Each hands the binders and
     * callback to StateHelper.withSubstate, so the callback receives each binder's PROP type
     * rather than the full state.
     */
    fun <M1 : ViewModelBinder<S1, PROP1>, PROP1 : MarkerInterface, S1 : MarkerInterface, M2 : ViewModelBinder<S2, PROP2>, PROP2 : MarkerInterface, S2 : MarkerInterface, M3 : ViewModelBinder<S3, PROP3>, PROP3 : MarkerInterface, S3 : MarkerInterface, M4 : ViewModelBinder<S4, PROP4>, PROP4 : MarkerInterface, S4 : MarkerInterface, M5 : ViewModelBinder<S5, PROP5>, PROP5 : MarkerInterface, S5 : MarkerInterface, R> withSubstate(
        substate: ViewModelBinder<S1, PROP1>,
        substate2: ViewModelBinder<S2, PROP2>,
        substate3: ViewModelBinder<S3, PROP3>,
        substate4: ViewModelBinder<S4, PROP4>,
        substate5: ViewModelBinder<S5, PROP5>,
        callback: FiveArgCallback<in PROP1, in PROP2, in PROP3, in PROP4, in PROP5, out R>,
    ): R {
        return StateHelper.withSubstate(substate, substate2, substate3, substate4, substate5, callback)
    }

    fun <M1 : ViewModelBinder<S1, PROP1>, PROP1 : MarkerInterface, S1 : MarkerInterface, M2 : ViewModelBinder<S2, PROP2>, PROP2 : MarkerInterface, S2 : MarkerInterface, M3 : ViewModelBinder<S3, PROP3>, PROP3 : MarkerInterface, S3 : MarkerInterface, M4 : ViewModelBinder<S4, PROP4>, PROP4 : MarkerInterface, S4 : MarkerInterface, R> withSubstate(
        substate: ViewModelBinder<S1, PROP1>,
        substate2: ViewModelBinder<S2, PROP2>,
        substate3: ViewModelBinder<S3, PROP3>,
        substate4: ViewModelBinder<S4, PROP4>,
        callback: FourArgCallback<in PROP1, in PROP2, in PROP3, in PROP4, out R>,
    ): R {
        return StateHelper.withSubstate(substate, substate2, substate3, substate4, callback)
    }

    fun <M1 : ViewModelBinder<S1, PROP1>, PROP1 : MarkerInterface, S1 : MarkerInterface, M2 : ViewModelBinder<S2, PROP2>, PROP2 : MarkerInterface, S2 : MarkerInterface, M3 : ViewModelBinder<S3, PROP3>, PROP3 : MarkerInterface, S3 : MarkerInterface, R> withSubstate(
        substate: ViewModelBinder<S1, PROP1>,
        substate2: ViewModelBinder<S2, PROP2>,
        substate3: ViewModelBinder<S3, PROP3>,
        callback: ThreeArgCallback<in PROP1, in PROP2, in PROP3, out R>,
    ): R {
        return StateHelper.withSubstate(substate, substate2, substate3, callback)
    }

    fun <M1 : ViewModelBinder<S1, PROP1>, PROP1 : MarkerInterface, S1 : MarkerInterface, M2 : ViewModelBinder<S2, PROP2>, PROP2 : MarkerInterface, S2 : MarkerInterface, R> withSubstate(
        substate: ViewModelBinder<S1, PROP1>,
        substate2: ViewModelBinder<S2, PROP2>,
        callback: Function2<in PROP1, in PROP2, out R?>,
    ): R {
        return StateHelper.withSubstate(substate, substate2, callback)
    }

    fun <M1 : ViewModelBinder<S1, PROP1>, PROP1 : MarkerInterface, S1 : MarkerInterface, R> withSubstate(
        substate: ViewModelBinder<S1, PROP1>,
        callback: Function1<in PROP1, out R?>,
    ): R {
        return StateHelper.withSubstate(substate, callback)
    }

    /**
     * Unlike selectSubscribe, this returns no Disposable, and its callback takes a non-null A with
     * JediViewHost as receiver. Whether null selections are dropped is decided by
     * EventSubscribeHelper.
     */
    override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>?,
        function: Function2<in JediViewHost, in A, Unit>,
    ) {
        EventSubscribeHelper.selectNonNullSubscribe(this, model, selector, config, function)
    }

    /**
     * The single-selector form wraps its value in Tuple1 for the config type. The callback
     * receives the selected value as nullable A.
     */
    override fun <S : MarkerInterface, A> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>?,
        function: Function2<in SubscriberScope, in A?, Unit>,
    ): Disposable? {
        return SubscribeHelper2.selectSubscribe(this, model, selector, config, function)
    }

    /**
     * The multi-selector overloads pair the selectors with a matching combined config type:
     * Combined2, TripleSubscriber, QuadSubscriber, then SelectorQuint. Their callbacks get one
     * nullable argument per selector after the scope.
     */
    override fun <S : MarkerInterface, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        config: SubscribeConfig2<Combined2<A, B>>?,
        callback: ThreeArgCallback<in SubscriberScope, in A?, in B?, Unit>?,
    ): Disposable? {
        return SubscribeHelper2.selectSubscribe(this, model, selector, selector2, config, callback)
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        config: SubscribeConfig2<TripleSubscriber<A, B, C>>?,
        callback: FourArgCallback<in SubscriberScope, in A?, in B?, in C?, Unit>?,
    ): Disposable? {
        return SubscribeHelper2.selectSubscribe(this, model, selector, selector2, selector3, config, callback)
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        selector4: StateSelector3<S, out D>,
        config: SubscribeConfig2<QuadSubscriber<A, B, C, D>>?,
        callback: FiveArgCallback<in SubscriberScope, in A?, in B?, in C?, in D?, Unit>?,
    ): Disposable? {
        return SubscribeHelper2.selectSubscribe(
            this,
            model,
            selector,
            selector2,
            selector3,
            selector4,
            config,
            callback,
        )
    }

    /**
     * This is the only five-selector form and is not an override, so it can be reached only
     * through this class and not through the interfaces.
     */
    fun <S : MarkerInterface, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        selector4: StateSelector3<S, out D>,
        selector5: StateSelector3<S, out E>,
        config: SubscribeConfig2<SelectorQuint<A, B, C, D, E>>?,
        callback: SixArgCallback<in SubscriberScope, in A?, in B?, in C?, in D?, in E?, Unit>?,
    ): Disposable? {
        return SubscribeHelper2.selectSubscribe(
            this,
            model,
            selector,
            selector2,
            selector3,
            selector4,
            selector5,
            config,
            callback,
        )
    }

    /**
     * Observes the whole state S rather than selected parts. The callback receives the non-null
     * state.
     */
    override fun <S : MarkerInterface> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig2<S>?,
        function: Function2<in SubscriberScope, in S, Unit>,
    ): Disposable? {
        return SubscribeHelper2.subscribe(this, model, config, function)
    }

    /**
     * The selector yields an EventValue wrapper, but the callback is typed to receive the inner A.
     * Unwrapping and delivery are handled by EventSubscribeHelper.
     */
    override fun <S : MarkerInterface, A> subscribeEvent(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out EventValue<out A>>,
        config: SubscribeConfig2<Tuple1<EventValue<A>>>?,
        function: Function2<in JediViewHost, in A, Unit>,
    ) {
        EventSubscribeHelper.subscribeEvent(this, model, selector, config, function)
    }

    /**
     * Same shape as subscribeEvent but for GenericMarkerB-wrapped values. It is also not an
     * override.
     */
    fun <S : MarkerInterface, A> subscribeMultiEvent(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out GenericMarkerB<out A>>,
        config: SubscribeConfig2<Tuple1<GenericMarkerB<A>>>?,
        function: Function2<in JediViewHost, in A, Unit>,
    ) {
        EventSubscribeHelper.subscribeMultiEvent(this, model, selector, config, function)
    }

    /**
     * Delegates to EventSubscribeHelper with this instance, unlike the single-model withState,
     * which reads the model directly.
     */
    fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface> getState(model: VM1): S1 {
        return EventSubscribeHelper.getState(this, model)
    }

    /**
     * This is a constant true. Any uniqueness handling that depends on it lives outside this
     * class.
     */
    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreate() {
        // super.onCreate runs before observing, so the base component's creation work is done
        // before the observer is registered against this lifecycle.
        super.onCreate()
        // If either the scope holder or its cameraEvent() result is null, the safe calls skip the
        // observer silently instead of throwing.
        cameraApiComponent?.cameraEvent()?.observe(
            this,
            AObjectS227S0100000_8(this@CameraComponentScene, 207),
        )
    }
}
