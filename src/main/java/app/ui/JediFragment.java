/*
 * Fragment-style scene host that inflates a fixed layout, exposes the DiContainer passed to its
 * constructor, and implements the Jedi subscriber contract by returning itself as lifecycle owner
 * and receiver. Each subscribe variant forwards its selectors, config and callbacks to
 * SubscribeHelper2 or SelectHelper with this host as the subscriber, so subscriptions follow this
 * host's lifecycle. withState reads view model state directly instead of subscribing.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JediFragment extends SceneHost6 implements JediSubscriber, DiContainerOwner {
    /**
     * Set once in the constructor and returned unchanged by getDiContainer; a null container is
     * stored as is.
     */
    public final DiContainer diContainer;

    public JediFragment(DiContainer diContainer) {
        this.diContainer = diContainer;
    }

    /**
     * Inflates the qk layout against the container without attaching it, leaving attachment to the
     * host framework, and casts the result to ViewGroup.
     */
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils5.inflate(inflater, com.ss.android.ugc.tiktok.lite.R.layout.qk, container, false);
    }

    /**
     * Passes the error, loading and success callbacks to the helper in that order and returns its
     * Disposable.
     */
    @Override
    public <S extends MarkerInterface, T> Disposable asyncSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends LazyValueHolder4<? extends T>> selector, SubscribeConfig2<Tuple1<LazyValueHolder4<T>>> config, Function2<? super ReceiverType, ? super Throwable, Unit> function2, Function1<? super ReceiverType, Unit> function1, Function2<? super ReceiverType, ? super T, Unit> function22) {
        return SubscribeHelper2.asyncSubscribe(this, viewModel, selector, config, function2, function1, function22);
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * All four accessors return this host, so lifecycle, receiver and their holders are one
     * object.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public LifecycleOwnerHolder3 getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public UnusedMarkerInterface getReceiver() {
        return this;
    }

    @Override
    public ReceiverHolder2<ReceiverType> getReceiverHolder() {
        return this;
    }

    /**
     * Constant true, reported for every subscription made through this host.
     */
    @Override
    public boolean getUniqueOnlyGlobal() {
        return true;
    }

    /**
     * Returns nothing, so a caller cannot dispose this subscription directly.
     */
    @Override
    public <S extends MarkerInterface, A> void selectNonNullSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, SubscribeConfig2<Tuple1<A>> config, Function2<? super JediSubscriber, ? super A, Unit> function2) {
        SelectHelper.selectNonNullSubscribe(this, viewModel, selector, config, function2);
    }

    /**
     * Four selectors map to subscribeFour; the overloads below take three, two and one selectors
     * and map to subscribeThree, subscribeTwo and subscribeOne.
     */
    @Override
    public <S extends MarkerInterface, A, B, C, D> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, StateSelector3<S, ? extends D> selector4, SubscribeConfig2<QuadSubscriber<A, B, C, D>> config, FiveArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> function5) {
        return SubscribeHelper2.subscribeFour(this, viewModel, selector, selector2, selector3, selector4, config, function5);
    }

    @Override
    public <S extends MarkerInterface, A, B, C> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, SubscribeConfig2<Combined3<A, B, C>> config, FourArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, Unit> fourArgCallback) {
        return SubscribeHelper2.subscribeThree(this, viewModel, selector, selector2, selector3, config, fourArgCallback);
    }

    /**
     * Event subscription through SelectHelper; like selectNonNullSubscribe it returns no
     * Disposable.
     */
    @Override
    public <S extends MarkerInterface, A> void subscribeEvent(JediViewModel<S> viewModel, StateSelector3<S, ? extends EventValue<? extends A>> selector, SubscribeConfig2<Tuple1<EventValue<A>>> config, Function2<? super JediSubscriber, ? super A, Unit> function2) {
        SelectHelper.subscribeEvent(this, viewModel, selector, config, function2);
    }

    @Override
    public <S extends MarkerInterface, A, B> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, StateSelector3<S, ? extends B> selector2, SubscribeConfig2<Combined2<A, B>> config, ThreeArgCallback<? super ReceiverType, ? super A, ? super B, Unit> threeArgCallback) {
        return SubscribeHelper2.subscribeTwo(this, viewModel, selector, selector2, config, threeArgCallback);
    }

    @Override
    public <S extends MarkerInterface, A> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, SubscribeConfig2<Tuple1<A>> config, Function2<? super ReceiverType, ? super A, Unit> function2) {
        return SubscribeHelper2.subscribeOne(this, viewModel, selector, config, function2);
    }

    /**
     * Subscribes to the whole state object rather than selected parts of it.
     */
    @Override
    public <S extends MarkerInterface> Disposable subscribe(JediViewModel<S> viewModel, SubscribeConfig2<S> config, Function2<? super ReceiverType, ? super S, Unit> function2) {
        return SubscribeHelper2.subscribeState(this, viewModel, config, function2);
    }

    /**
     * Synchronous read: the function gets the result of the view model's bG2 call and its return
     * value is passed back unchanged.
     */
    @Override
    public <VM1 extends JediViewModel<S1>, S1 extends MarkerInterface, R> R withState(VM1 viewModel, Function1<? super S1, ? extends R> function1) {
        return function1.invoke(viewModel.bG2());
    }
}
