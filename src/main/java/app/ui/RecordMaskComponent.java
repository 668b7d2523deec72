/*
 * Record-screen component that adds a mask overlay scene when it is created and lets callers
 * switch the mask's visibility. The constructor gets a ShortVideoComponent delegate from the DI
 * container; onCreate reads the mask view and config from it and hands them, together with a
 * shared Boolean state holder, to a new OverlayScene placed in the scene router. setMaskVisible
 * writes to that same holder, so visibility changes reach the object the overlay was built with.
 * The other members expose this object as its own API component, lifecycle owner and subscription
 * receiver, and pass subscription and state-access calls on to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.StateHolder;
import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecordMaskComponent extends BaseComponent implements SubscriberView, ComponentApi2, IRecordMaskComponentApi {
    /**
     * The only property descriptor; PROPERTIES[0] is the key passed when reading the planCUiApi
     * delegate.
     */
    public static final ReflectProperty<Object>[] PROPERTIES = new ReflectProperty[]{new PropertyReference(RecordMaskComponent.class, "planCUiApi", "getPlanCUiApi()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0)};
    public static final int STABILITY = 8;
    /**
     * Delegate for the ShortVideoComponent from the DI container; it is read only through
     * getPlanCUiApi2.
     */
    public final PropertyDelegate planCUiApi$delegate;
    /**
     * Set to this object in the constructor and returned as the API component and by getSelf.
     */
    public final ComponentApi2 self;
    /**
     * Starts at true; this same instance goes to the overlay scene in onCreate, and setMaskVisible
     * writes to it.
     */
    public final StateHolder<Boolean> maskVisibleState = new StateHolder<>(true);
    /**
     * Router into which onCreate adds the overlay scene.
     */
    public final SceneHost6 sceneRouter;
    public final DiContainer diContainer;

    public RecordMaskComponent(SceneHost6 sceneHost, DiContainer diContainer) {
        this.sceneRouter = sceneHost;
        // diContainer must be assigned before the delegate lookup below, because getDiContainer
        // reads this field; if the lookup ran first, it would get null.
        this.diContainer = diContainer;
        this.self = this;
        // The delegate is created here, but the component is read from it only when getPlanCUiApi2
        // is called.
        this.planCUiApi$delegate = DiProvider.provide(getDiContainer(), ShortVideoComponent.class, null);
    }

    /**
     * Each call reads through the delegate with PROPERTIES[0]; onCreate calls it twice, once for
     * the mask view and once for the mask config.
     */
    private final ShortVideoComponent getPlanCUiApi2() {
        return (ShortVideoComponent) this.planCUiApi$delegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Returns the value stored in the constructor, which is this object.
     */
    public ComponentApi2 getSelf() {
        return this.self;
    }

    public final SceneHost6 getSceneRouter() {
        return this.sceneRouter;
    }

    @Override
    public void setMaskVisible(boolean z) {
        // Calls made before onCreate still change the holder that onCreate later gives to the
        // overlay.
        this.maskVisibleState.setValue(z);
    }

    @Override
    public void onCreate() {
        // The base setup runs before the overlay is built and added.
        super.onCreate();
        // Adds the overlay to the container with id s_p under the tag FTCRecordMaskScene; at this
        // point the DI container has to provide a ShortVideoComponent with a mask view and a mask
        // config.
        this.sceneRouter.add(com.ss.android.ugc.tiktok.lite.R.id.s_p, new OverlayScene(this.maskVisibleState, getPlanCUiApi2().getMaskView(), getPlanCUiApi2().getMaskConfig()), "FTCRecordMaskScene");
    }

    @Override
    public DiContainer getDiContainer() {
        // Returns the container given to the constructor, which is also the one the delegate was
        // resolved from.
        return this.diContainer;
    }

    @Override
    public boolean getUniqueOnlyGlobal() {
        // A constant true that does not depend on any state.
        return true;
    }

    @Override
    public ComponentMarker getApiComponent() {
        // Returns self, which is the same object as this.
        return this.self;
    }

    @Override
    public <S extends ViewState, T> SubscriptionHandle asyncSubscribe(JediViewModel<S> model,
            StateProperty<S, ? extends AsyncValue<? extends T>> prop, SubscriptionConfig<Tuple1<AsyncValue<T>>> config,
            Function2<? super SubscriptionReceiver, ? super Throwable, Unit> onFail,
            Function1<? super SubscriptionReceiver, Unit> onLoading,
            Function2<? super SubscriptionReceiver, ? super T, Unit> onSuccess) {
        // Passes the call to SubscriberViewDefaults with this object as the view; the fail,
        // loading and success callbacks go through unchanged, and the helper's handle is returned.
        return SubscriberViewDefaults.asyncSubscribe(this, model, prop, config, onFail, onLoading, onSuccess);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // This object is its own lifecycle owner, and the next method also returns it as the owner
        // holder.
        return this;
    }

    @Override
    public LifecycleOwnerHolder getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public BaseReceiver getReceiver() {
        // getSubscriberReceiver also returns this, so both routes give the same object.
        getSubscriberReceiver();
        return this;
    }

    /**
     * Returns this object in its subscription-receiver role; getReceiverHolder below returns this
     * object too.
     */
    public SubscriptionReceiver getSubscriberReceiver() {
        return this;
    }

    @Override
    public ReceiverHolder<SubscriptionReceiver> getReceiverHolder() {
        return this;
    }

    public <VM1 extends JediViewModel<S1>, S1 extends ViewState> S1 getState(VM1 model) {
        // Reads a model's state through JediViewDefaults, with this object as the view.
        return JediViewDefaults.getState(this, model);
    }

    @Override
    public <S extends ViewState, A> void selectNonNullSubscribe(JediViewModel<S> model, StateProperty<S, ? extends A> prop,
            SubscriptionConfig<Tuple1<A>> config, Function2<? super SubscriberView, ? super A, Unit> subscriber) {
        // Non-null selection and both event subscriptions go to JediViewDefaults, while
        // selectSubscribe and subscribe go to SubscriberViewDefaults.
        JediViewDefaults.selectNonNullSubscribe(this, model, prop, config, subscriber);
    }

    @Override
    public <S extends ViewState, A> SubscriptionHandle selectSubscribe(JediViewModel<S> model, StateProperty<S, ? extends A> prop,
            SubscriptionConfig<Tuple1<A>> config, Function2<? super SubscriptionReceiver, ? super A, Unit> subscriber) {
        // The selectSubscribe overloads for one to five properties differ only in how many
        // properties they take; each passes all properties, the config and the subscriber through
        // unchanged and returns the helper's subscription handle.
        return SubscriberViewDefaults.selectSubscribe(this, model, prop, config, subscriber);
    }

    @Override
    public <S extends ViewState, A, B> SubscriptionHandle selectSubscribe(JediViewModel<S> model, StateProperty<S, ? extends A> prop1,
            StateProperty<S, ? extends B> prop2, SubscriptionConfig<Tuple2<A, B>> config,
            Func3<? super SubscriptionReceiver, ? super A, ? super B, Unit> subscriber) {
        // Two properties are selected here, and the subscriber receives both values.
        return SubscriberViewDefaults.selectSubscribe(this, model, prop1, prop2, config, subscriber);
    }

    @Override
    public <S extends ViewState, A, B, C> SubscriptionHandle selectSubscribe(JediViewModel<S> model, StateProperty<S, ? extends A> prop1,
            StateProperty<S, ? extends B> prop2, StateProperty<S, ? extends C> prop3, SubscriptionConfig<Tuple3<A, B, C>> config,
            Func4<? super SubscriptionReceiver, ? super A, ? super B, ? super C, Unit> subscriber) {
        // Three properties are selected here, and the subscriber receives all three values.
        return SubscriberViewDefaults.selectSubscribe(this, model, prop1, prop2, prop3, config, subscriber);
    }

    @Override
    public <S extends ViewState, A, B, C, D> SubscriptionHandle selectSubscribe(JediViewModel<S> model, StateProperty<S, ? extends A> prop1,
            StateProperty<S, ? extends B> prop2, StateProperty<S, ? extends C> prop3, StateProperty<S, ? extends D> prop4,
            SubscriptionConfig<Tuple4<A, B, C, D>> config,
            Func5<? super SubscriptionReceiver, ? super A, ? super B, ? super C, ? super D, Unit> subscriber) {
        // Four properties are selected here, and the subscriber receives all four values.
        return SubscriberViewDefaults.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, subscriber);
    }

    public <S extends ViewState, A, B, C, D, E> SubscriptionHandle selectSubscribe(JediViewModel<S> model, StateProperty<S, ? extends A> prop1,
            StateProperty<S, ? extends B> prop2, StateProperty<S, ? extends C> prop3, StateProperty<S, ? extends D> prop4,
            StateProperty<S, ? extends E> prop5, SubscriptionConfig<Tuple5<A, B, C, D, E>> config,
            Func6<? super SubscriptionReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> subscriber) {
        // Five properties, the largest selection here; the config is typed over a five-value
        // tuple.
        return SubscriberViewDefaults.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber);
    }

    @Override
    public <S extends ViewState> SubscriptionHandle subscribe(JediViewModel<S> model, SubscriptionConfig<S> config,
            Function2<? super SubscriptionReceiver, ? super S, Unit> subscriber) {
        // Subscribes to the whole state of the model instead of selected properties.
        return SubscriberViewDefaults.subscribe(this, model, config, subscriber);
    }

    @Override
    public <S extends ViewState, A> void subscribeEvent(JediViewModel<S> model, StateProperty<S, ? extends ViewEvent<? extends A>> prop,
            SubscriptionConfig<Tuple1<ViewEvent<A>>> config, Function2<? super SubscriberView, ? super A, Unit> subscriber) {
        // Subscribes to a one-shot ViewEvent property; the subscriber gets the event's payload of
        // type A.
        JediViewDefaults.subscribeEvent(this, model, prop, config, subscriber);
    }

    public <S extends ViewState, A> void subscribeMultiEvent(JediViewModel<S> model,
            StateProperty<S, ? extends MultiViewEvent<? extends A>> prop, SubscriptionConfig<Tuple1<MultiViewEvent<A>>> config,
            Function2<? super SubscriberView, ? super A, Unit> subscriber) {
        // Same as subscribeEvent but for a MultiViewEvent property.
        JediViewDefaults.subscribeMultiEvent(this, model, prop, config, subscriber);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends ViewState, VM2 extends JediViewModel<S2>, S2 extends ViewState, VM3 extends JediViewModel<S3>, S3 extends ViewState, R> R withState(VM1 model,
            VM2 model1, VM3 model2, Func3<? super S1, ? super S2, ? super S3, ? extends R> block) {
        // The withState overloads for several models run the block through StateAccess and cast
        // its result to R without a check.
        return (R) StateAccess.withState(model, model1, model2, block);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends ViewState, VM2 extends JediViewModel<S2>, S2 extends ViewState, VM3 extends JediViewModel<S3>, S3 extends ViewState, VM4 extends JediViewModel<S4>, S4 extends ViewState, R> R withState(VM1 model,
            VM2 model1, VM3 model2, VM4 model3, Func4<? super S1, ? super S2, ? super S3, ? super S4, ? extends R> block) {
        // Four models; the states reach the block in argument order.
        return (R) StateAccess.withState(model, model1, model2, model3, block);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends ViewState, VM2 extends JediViewModel<S2>, S2 extends ViewState, VM3 extends JediViewModel<S3>, S3 extends ViewState, VM4 extends JediViewModel<S4>, S4 extends ViewState, VM5 extends JediViewModel<S5>, S5 extends ViewState, R> R withState(VM1 model,
            VM2 model1, VM3 model2, VM4 model3, VM5 model4,
            Func5<? super S1, ? super S2, ? super S3, ? super S4, ? super S5, ? extends R> block) {
        // Five models; the states reach the block in argument order.
        return (R) StateAccess.withState(model, model1, model2, model3, model4, block);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends ViewState, VM2 extends JediViewModel<S2>, S2 extends ViewState, R> R withState(VM1 model,
            VM2 model1, Function2<? super S1, ? super S2, ? extends R> block) {
        // Two models, passed through StateAccess like the larger overloads.
        return (R) StateAccess.withState(model, model1, block);
    }

    @Override
    public <VM1 extends JediViewModel<S1>, S1 extends ViewState, R> R withState(VM1 model,
            Function1<? super S1, ? extends R> block) {
        // The single-model overload skips StateAccess: it calls the block with model.bG2()
        // directly and returns the block's result.
        return block.invoke(model.bG2());
    }

    public <M1 extends SubstateSource<S1, PROP1>, PROP1 extends ViewState, S1 extends ViewState, M2 extends SubstateSource<S2, PROP2>, PROP2 extends ViewState, S2 extends ViewState, M3 extends SubstateSource<S3, PROP3>, PROP3 extends ViewState, S3 extends ViewState, M4 extends SubstateSource<S4, PROP4>, PROP4 extends ViewState, S4 extends ViewState, M5 extends SubstateSource<S5, PROP5>, PROP5 extends ViewState, S5 extends ViewState, R> R withSubstate(SubstateSource<S1, PROP1> source,
            SubstateSource<S2, PROP2> source1, SubstateSource<S3, PROP3> source2, SubstateSource<S4, PROP4> source3, SubstateSource<S5, PROP5> source4,
            Func5<? super PROP1, ? super PROP2, ? super PROP3, ? super PROP4, ? super PROP5, ? extends R> block) {
        // The withSubstate overloads for one to five sources pass everything to
        // StateAccess.withSubstate and cast the result to R without a check.
        return (R) StateAccess.withSubstate(source, source1, source2, source3, source4, block);
    }

    public <M1 extends SubstateSource<S1, PROP1>, PROP1 extends ViewState, S1 extends ViewState, M2 extends SubstateSource<S2, PROP2>, PROP2 extends ViewState, S2 extends ViewState, M3 extends SubstateSource<S3, PROP3>, PROP3 extends ViewState, S3 extends ViewState, M4 extends SubstateSource<S4, PROP4>, PROP4 extends ViewState, S4 extends ViewState, R> R withSubstate(SubstateSource<S1, PROP1> source,
            SubstateSource<S2, PROP2> source1, SubstateSource<S3, PROP3> source2, SubstateSource<S4, PROP4> source3,
            Func4<? super PROP1, ? super PROP2, ? super PROP3, ? super PROP4, ? extends R> block) {
        // Four sources; each sub-state goes to the block in the order the sources are given.
        return (R) StateAccess.withSubstate(source, source1, source2, source3, block);
    }

    public <M1 extends SubstateSource<S1, PROP1>, PROP1 extends ViewState, S1 extends ViewState, M2 extends SubstateSource<S2, PROP2>, PROP2 extends ViewState, S2 extends ViewState, M3 extends SubstateSource<S3, PROP3>, PROP3 extends ViewState, S3 extends ViewState, R> R withSubstate(SubstateSource<S1, PROP1> source,
            SubstateSource<S2, PROP2> source1, SubstateSource<S3, PROP3> source2,
            Func3<? super PROP1, ? super PROP2, ? super PROP3, ? extends R> block) {
        // Three sources; each sub-state goes to the block in the order the sources are given.
        return (R) StateAccess.withSubstate(source, source1, source2, block);
    }

    public <M1 extends SubstateSource<S1, PROP1>, PROP1 extends ViewState, S1 extends ViewState, M2 extends SubstateSource<S2, PROP2>, PROP2 extends ViewState, S2 extends ViewState, R> R withSubstate(SubstateSource<S1, PROP1> source,
            SubstateSource<S2, PROP2> source1, Function2<? super PROP1, ? super PROP2, ? extends R> block) {
        // Two sources; each sub-state goes to the block in the order the sources are given.
        return (R) StateAccess.withSubstate(source, source1, block);
    }

    public <M1 extends SubstateSource<S1, PROP1>, PROP1 extends ViewState, S1 extends ViewState, R> R withSubstate(SubstateSource<S1, PROP1> source,
            Function1<? super PROP1, ? extends R> block) {
        // A single source; its sub-state is the block's only argument.
        return (R) StateAccess.withSubstate(source, block);
    }
}
