/*
 * Creates a cover-image child scene in its parent scene when it is created, keeps that child
 * hidden, and observes the live data of a LiveCameraApi view model. The view model is resolved
 * from the DI container in the constructor and is shared by the child scene and the observer. Most
 * of the rest is the state-subscription surface of JediViewHost. The selectSubscribe, subscribe,
 * event, withSubstate and multi-model withState methods forward to SubscribeHelper2,
 * EventSubscribeHelper or StateHelper, passing this object as the host. The single-model withState
 * instead applies its function to the state directly.
 */
package app.ui;

import Y.DmEventObserver;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DmLoadingScene extends BaseComponent2 implements JediViewHost, DmApiHost, DiContainerOwner {
    public static final int LAYER_PRIORITY = 8;
    /**
     * The component is its own API object; getApiHost and getApiComponent both return this
     * reference.
     */
    public final DmApiHost apiHost = this;
    public final DiContainer diContainer;
    /**
     * Resolved once at construction and used in onCreate both by the child scene and by the
     * observer.
     */
    public final LiveCameraApi dmViewModel;
    public final SceneHost6 parentScene;

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Lifecycle owner, owner holder, receiver and receiver holder all resolve to this same object,
     * so any helper given one of these roles sees this one instance.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public LifecycleOwnerHolder3 getLifecycleOwnerHolder() {
        return this;
    }

    public final SceneHost6 getParentScene() {
        return this.parentScene;
    }

    @Override
    public BaseReceiver getReceiver() {
        // Ends up returning the same object that getJediReceiver returns.
        getJediReceiver();
        return this;
    }

    public ReceiverType getJediReceiver() {
        return this;
    }

    @Override
    public ReceiverHolder2<ReceiverType> getReceiverHolder() {
        return this;
    }

    public DmLoadingScene(SceneHost6 sceneHost6, DiContainer diContainer) {
        this.parentScene = sceneHost6;
        this.diContainer = diContainer;
        // This relies on diContainer being assigned on the line above, since getDiContainer reads
        // that field; moving the resolve earlier would call resolve on null and throw a
        // NullPointerException.
        this.dmViewModel = getDiContainer().resolve(LiveCameraApi.class, null);
    }

    public DmApiHost getApiHost() {
        return this.apiHost;
    }

    @Override
    public boolean getUniqueOnlyGlobal() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The CoverImageScene gets the same view model and is added under the tag
        // "DmLoadingScene", which is the name the next line looks up.
        this.parentScene.add(com.ss.android.ugc.tiktok.lite.R.id.foh, new CoverImageScene(this.dmViewModel), "DmLoadingScene");
        // Hides the child by its tag, so it must run after the add above; before the add there is
        // nothing under that name to hide.
        SceneTransactionUtils.addHiddenByName(this.parentScene, "DmLoadingScene");
        // With this component as lifecycle owner, LiveData delivers values only while it is at
        // least STARTED and removes the observer when it is destroyed; the observer is built with
        // this component and an integer.
        this.dmViewModel.getLiveData().observe(this, new DmEventObserver(this, 223));
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiHost;
    }

    @Override
    public <S extends JediState, A> void selectNonNullSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends A> stateSelector, SubscribeConfig2<StateTuple1<A>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        // Returns nothing, unlike the selectSubscribe variants, which return the _03s5 value from
        // SubscribeHelper2.
        EventSubscribeHelper.subscribeNonNull(this, jediViewModel, stateSelector, subscribeConfig2, function2);
    }

    @Override
    public <S extends JediState, T> _03s5 asyncSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends LazyValueHolder4<? extends T>> stateSelector, SubscribeConfig2<StateTuple1<LazyValueHolder4<T>>> subscribeConfig2, Function2<? super ReceiverType, ? super Throwable, Unit> function2, Function1<? super ReceiverType, Unit> function1, Function2<? super ReceiverType, ? super T, Unit> function22) {
        // All three handlers pass through unchanged: function2 receives a Throwable, function1
        // receives only the receiver, and function22 receives the receiver and a T taken from the
        // selected LazyValueHolder4.
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, jediViewModel, stateSelector, subscribeConfig2, function2, function1, function22);
    }

    @Override
    public <S extends JediState, A> _03s5 selectSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends A> stateSelector, SubscribeConfig2<StateTuple1<A>> subscribeConfig2, Function2<? super ReceiverType, ? super A, Unit> function2) {
        // The selectSubscribe overloads differ only in selector count, one to five, and in
        // callback arity, which is one more than the selector count because the receiver comes
        // first; for example three selectors A, B, C pair with a FourArgCallback of receiver, A,
        // B, C, and go to subscribeThree.
        return SubscribeHelper2.subscribeOne(this, jediViewModel, stateSelector, subscribeConfig2, function2);
    }

    @Override
    public <S extends JediState, A, B> _03s5 selectSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends A> stateSelector, StateSelector3<S, ? extends B> stateSelector2, SubscribeConfig2<StateTuple2<A, B>> subscribeConfig2, ThreeArgCallback<? super ReceiverType, ? super A, ? super B, Unit> threeArgCallback) {
        return SubscribeHelper2.subscribeTwo(this, jediViewModel, stateSelector, stateSelector2, subscribeConfig2, threeArgCallback);
    }

    @Override
    public <S extends JediState, A, B, C> _03s5 selectSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends A> stateSelector, StateSelector3<S, ? extends B> stateSelector2, StateSelector3<S, ? extends C> stateSelector3, SubscribeConfig2<StateTuple3<A, B, C>> subscribeConfig2, FourArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, Unit> fourArgCallback) {
        return SubscribeHelper2.subscribeThree(this, jediViewModel, stateSelector, stateSelector2, stateSelector3, subscribeConfig2, fourArgCallback);
    }

    @Override
    public <S extends JediState, A, B, C, D> _03s5 selectSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends A> stateSelector, StateSelector3<S, ? extends B> stateSelector2, StateSelector3<S, ? extends C> stateSelector3, StateSelector3<S, ? extends D> stateSelector4, SubscribeConfig2<StateTuple4<A, B, C, D>> subscribeConfig2, FiveArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> fiveArgCallback) {
        return SubscribeHelper2.subscribeFour(this, jediViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, subscribeConfig2, fiveArgCallback);
    }

    public <S extends JediState, A, B, C, D, E> _03s5 selectSubscribe(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends A> stateSelector, StateSelector3<S, ? extends B> stateSelector2, StateSelector3<S, ? extends C> stateSelector3, StateSelector3<S, ? extends D> stateSelector4, StateSelector3<S, ? extends E> stateSelector5, SubscribeConfig2<StateTuple5<A, B, C, D, E>> subscribeConfig2, SixArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> sixArgCallback) {
        return SubscribeHelper2.subscribeFive(this, jediViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, stateSelector5, subscribeConfig2, sixArgCallback);
    }

    @Override
    public <S extends JediState, A> void subscribeEvent(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends EventStateV2<? extends A>> stateSelector, SubscribeConfig2<StateTuple1<EventStateV2<A>>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        // The selector yields an EventStateV2 wrapper but the callback takes a plain A, so turning
        // the wrapper into A is left to EventSubscribeHelper.
        EventSubscribeHelper.subscribeEvent(this, jediViewModel, stateSelector, subscribeConfig2, function2);
    }

    public <S extends JediState, A> void subscribeMultiEvent(JediViewModel<S> jediViewModel, StateSelector3<S, ? extends MultiEventStateV2<? extends A>> stateSelector, SubscribeConfig2<StateTuple1<MultiEventStateV2<A>>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        // Same as subscribeEvent, but for MultiEventStateV2 wrappers.
        EventSubscribeHelper.subscribeMultiEvent(this, jediViewModel, stateSelector, subscribeConfig2, function2);
    }

    public <VM extends JediViewModel<S>, S extends JediState> S getState(VM v) {
        // Reads the state through EventSubscribeHelper, whereas the single-model withState reads
        // it from bG2().
        return EventSubscribeHelper.selectState(this, v);
    }

    @Override
    public <VM extends JediViewModel<S>, S extends JediState, R> R withState(VM v, Function1<? super S, ? extends R> function1) {
        // The state comes from the view model's bG2() at call time, and the function's result is
        // returned unchanged; this is the only withState overload that does not go through
        // StateHelper.
        return function1.invoke(v.bG2());
    }

    public <VM1 extends JediViewModel<S1>, S1 extends JediState, VM2 extends JediViewModel<S2>, S2 extends JediState, R> R withState(VM1 vm1, VM2 vm2, Function2<? super S1, ? super S2, ? extends R> function2) {
        // The multi-model withState overloads pass the view models to StateHelper in order, so the
        // callback gets their states in the same order, for example vm1, vm2 give S1, S2; the
        // result is cast to R without a check.
        return (R) StateHelper.stateTwo(vm1, vm2, function2);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends JediState, VM2 extends JediViewModel<S2>, S2 extends JediState, VM3 extends JediViewModel<S3>, S3 extends JediState, VM4 extends JediViewModel<S4>, S4 extends JediState, VM5 extends JediViewModel<S5>, S5 extends JediState, R> R withState(VM1 vm1, VM2 vm2, VM3 vm3, VM4 vm4, VM5 vm5, FiveArgCallback<? super S1, ? super S2, ? super S3, ? super S4, ? super S5, ? extends R> fiveArgCallback) {
        return (R) StateHelper.stateFive(vm1, vm2, vm3, vm4, vm5, fiveArgCallback);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends JediState, VM2 extends JediViewModel<S2>, S2 extends JediState, VM3 extends JediViewModel<S3>, S3 extends JediState, VM4 extends JediViewModel<S4>, S4 extends JediState, R> R withState(VM1 vm1, VM2 vm2, VM3 vm3, VM4 vm4, FourArgCallback<? super S1, ? super S2, ? super S3, ? super S4, ? extends R> fourArgCallback) {
        return (R) StateHelper.stateFour(vm1, vm2, vm3, vm4, fourArgCallback);
    }

    public <VM1 extends JediViewModel<S1>, S1 extends JediState, VM2 extends JediViewModel<S2>, S2 extends JediState, VM3 extends JediViewModel<S3>, S3 extends JediState, R> R withState(VM1 vm1, VM2 vm2, VM3 vm3, ThreeArgCallback<? super S1, ? super S2, ? super S3, ? extends R> threeArgCallback) {
        return (R) StateHelper.stateThree(vm1, vm2, vm3, threeArgCallback);
    }

    @Override
    public <S extends JediState> _03s5 subscribe(JediViewModel<S> jediViewModel, SubscribeConfig2<S> subscribeConfig2, Function2<? super ReceiverType, ? super S, Unit> function2) {
        // Whole-state subscription: there is no selector, so the callback receives the full S each
        // time SubscribeHelper2 delivers one.
        return SubscribeHelper2.subscribeState(this, jediViewModel, subscribeConfig2, function2);
    }

    public <M1 extends SubstateHolder<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateHolder<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, M3 extends SubstateHolder<S3, PROP3>, PROP3 extends JediState, S3 extends JediState, M4 extends SubstateHolder<S4, PROP4>, PROP4 extends JediState, S4 extends JediState, M5 extends SubstateHolder<S5, PROP5>, PROP5 extends JediState, S5 extends JediState, R> R withSubstate(SubstateHolder<S1, PROP1> holder1, SubstateHolder<S2, PROP2> holder2, SubstateHolder<S3, PROP3> holder3, SubstateHolder<S4, PROP4> holder4, SubstateHolder<S5, PROP5> holder5, FiveArgCallback<? super PROP1, ? super PROP2, ? super PROP3, ? super PROP4, ? super PROP5, ? extends R> fiveArgCallback) {
        // The withSubstate overloads take one to five SubstateHolder values and give the callback
        // each holder's PROP part rather than its full state S, in argument order.
        return (R) StateHelper.substateFive(holder1, holder2, holder3, holder4, holder5, fiveArgCallback);
    }

    public <M1 extends SubstateHolder<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateHolder<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, M3 extends SubstateHolder<S3, PROP3>, PROP3 extends JediState, S3 extends JediState, M4 extends SubstateHolder<S4, PROP4>, PROP4 extends JediState, S4 extends JediState, R> R withSubstate(SubstateHolder<S1, PROP1> holder1, SubstateHolder<S2, PROP2> holder2, SubstateHolder<S3, PROP3> holder3, SubstateHolder<S4, PROP4> holder4, FourArgCallback<? super PROP1, ? super PROP2, ? super PROP3, ? super PROP4, ? extends R> fourArgCallback) {
        return (R) StateHelper.substateFour(holder1, holder2, holder3, holder4, fourArgCallback);
    }

    public <M1 extends SubstateHolder<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateHolder<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, M3 extends SubstateHolder<S3, PROP3>, PROP3 extends JediState, S3 extends JediState, R> R withSubstate(SubstateHolder<S1, PROP1> holder1, SubstateHolder<S2, PROP2> holder2, SubstateHolder<S3, PROP3> holder3, ThreeArgCallback<? super PROP1, ? super PROP2, ? super PROP3, ? extends R> threeArgCallback) {
        return (R) StateHelper.substateThree(holder1, holder2, holder3, threeArgCallback);
    }

    public <M1 extends SubstateHolder<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateHolder<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, R> R withSubstate(SubstateHolder<S1, PROP1> holder1, SubstateHolder<S2, PROP2> holder2, Function2<? super PROP1, ? super PROP2, ? extends R> function2) {
        return (R) StateHelper.substateTwo(holder1, holder2, function2);
    }

    public <M1 extends SubstateHolder<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, R> R withSubstate(SubstateHolder<S1, PROP1> holder1, Function1<? super PROP1, ? extends R> function1) {
        return (R) StateHelper.substateOne(holder1, function1);
    }
}
