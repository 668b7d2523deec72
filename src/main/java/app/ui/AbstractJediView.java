/*
 * Turns a plain LifecycleOwner into a view that can subscribe to JediViewModel state. Lifecycle
 * queries go to the owner passed to the constructor, while the holder and receiver getters return
 * this object itself. Each subscribe, selectSubscribe and asyncSubscribe overload passes this
 * object, the view model, the selected properties and the callbacks to SubscribeHelper2 and
 * returns its Disposable. Binding goes through bind, which checks its arguments before calling the
 * bindFragment hook.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.bytedance.jedi.arch.JediViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AbstractJediView<VM extends ViewModel> implements ViewBinder2<VM>, ArchView {
    /**
     * Source of the Lifecycle that getLifecycle reports; set once in the constructor.
     */
    public final LifecycleOwner owner;

    /**
     * Empty by default. bind calls it only after checking that fragment and hostActivity are not
     * both null, so either one may still be null here.
     */
    public void bindFragment(Fragment fragment, HostActivity hostActivity, VM vm, List<BindTarget> list) {
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public final <S extends JediState, T> Disposable asyncSubscribe(JediViewModel<S> jediViewModel, StateProperty<S, ? extends Async<? extends T>> stateProperty, SubscribeConfig2<ReceiverScope2<Async<T>>> subscribeConfig2, Function2<? super ReceiverType, ? super Throwable, Unit> onError, Function1<? super ReceiverType, Unit> onLoading, Function2<? super ReceiverType, ? super T, Unit> onSuccess) {
        // onError, onLoading and onSuccess are passed on in that order; SubscribeHelper2 decides
        // which one fires.
        return SubscribeHelper2.asyncSubscribe(this, jediViewModel, stateProperty, subscribeConfig2, onError, onLoading, onSuccess);
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Delegates to the wrapped owner, so the lifecycle state seen through this object is the
        // owner's.
        return this.owner.getLifecycle();
    }

    public AbstractJediView(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // Returns this rather than owner, because this object implements the lifecycle-owner role
        // itself and forwards getLifecycle. The three getters below follow the same pattern.
        return this;
    }

    @Override
    public final LifecycleOwnerHolder2 getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final Receiver getReceiver() {
        return this;
    }

    @Override
    public final ReceiverHolder2<ReceiverType> getReceiverHolder() {
        return this;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final boolean getUniqueOnlyGlobal() {
        // Fixed at true for every instance.
        return true;
    }

    @Override
    public final <VM1 extends JediViewModel<S1>, S1 extends JediState, R> R withState(VM1 vm1, Function1<? super S1, ? extends R> function) {
        // Runs the function synchronously on the value returned by vm1.bG2() and returns its
        // result.
        return function.invoke(vm1.bG2());
    }

    @Override
    public final <S extends JediState> Disposable subscribe(JediViewModel<S> jediViewModel, SubscribeConfig2<S> subscribeConfig2, Function2<? super ReceiverType, ? super S, Unit> function) {
        // Passes this as the receiver; the callback's first parameter is typed as the receiver
        // that getReceiver supplies.
        return SubscribeHelper2.subscribeState(this, jediViewModel, subscribeConfig2, function);
    }

    @Override
    public final void bind(Fragment fragment, HostActivity hostActivity, VM vm, List<BindTarget> list) {
        // At least one host is required; binding fails with a RuntimeException only when both are
        // null.
        if (fragment == null && hostActivity == null) {
            throw new RuntimeException("fragment and activity both are null");
        }
        bindFragment(fragment, hostActivity, vm, list);
    }

    @Override
    public final <S extends JediState, A> Disposable selectSubscribe(JediViewModel<S> jediViewModel, StateProperty<S, ? extends A> stateProperty, SubscribeConfig2<ReceiverScope2<A>> subscribeConfig2, Function2<? super ReceiverType, ? super A, Unit> function) {
        // The overloads for one to four properties differ only in callback arity; each passes its
        // arguments unchanged to the matching SubscribeHelper2 overload.
        return SubscribeHelper2.selectSubscribe(this, jediViewModel, stateProperty, subscribeConfig2, function);
    }

    @Override
    public final <S extends JediState, A, B> Disposable selectSubscribe(JediViewModel<S> jediViewModel, StateProperty<S, ? extends A> stateProperty, StateProperty<S, ? extends B> stateProperty2, SubscribeConfig2<Combined2<A, B>> subscribeConfig2, SuspendFunction3<? super ReceiverType, ? super A, ? super B, Unit> suspendFunction3) {
        return SubscribeHelper2.selectSubscribe(this, jediViewModel, stateProperty, stateProperty2, subscribeConfig2, suspendFunction3);
    }

    @Override
    public final <S extends JediState, A, B, C> Disposable selectSubscribe(JediViewModel<S> jediViewModel, StateProperty<S, ? extends A> stateProperty, StateProperty<S, ? extends B> stateProperty2, StateProperty<S, ? extends C> stateProperty3, SubscribeConfig2<Combined3<A, B, C>> subscribeConfig2, SuspendFunction4<? super ReceiverType, ? super A, ? super B, ? super C, Unit> suspendFunction4) {
        return SubscribeHelper2.selectSubscribe(this, jediViewModel, stateProperty, stateProperty2, stateProperty3, subscribeConfig2, suspendFunction4);
    }

    @Override
    public final <S extends JediState, A, B, C, D> Disposable selectSubscribe(JediViewModel<S> jediViewModel, StateProperty<S, ? extends A> stateProperty, StateProperty<S, ? extends B> stateProperty2, StateProperty<S, ? extends C> stateProperty3, StateProperty<S, ? extends D> stateProperty4, SubscribeConfig2<BgResource<A, B, C, D>> subscribeConfig2, Consumer4<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> consumer4) {
        return SubscribeHelper2.selectSubscribe(this, jediViewModel, stateProperty, stateProperty2, stateProperty3, stateProperty4, subscribeConfig2, consumer4);
    }
}
