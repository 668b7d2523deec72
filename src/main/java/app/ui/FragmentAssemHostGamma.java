/*
 * Adapts a Fragment to the assem ability-host interface so that view-model state can be subscribed
 * against it. Lifecycle is taken from the wrapped fragment. The actual and own receiver, owner and
 * holder accessors return this object, whereas the host accessors return null. Each subscribe
 * overload forwards its view model, property references, callback config, error handler and
 * consumer unchanged to a matching SubscribeHelper method, with this host as the receiver. The
 * fragment is the only state kept.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FragmentAssemHostGamma implements AbilityHostAware {

    /**
     * Set once in the constructor and read only by getLifecycle.
     */
    public final Fragment fragment;

    public FragmentAssemHostGamma(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Lifecycle getLifecycle() {
        // This is the fragment's lifecycle, not its view lifecycle, so the host's state moves with
        // the fragment itself.
        return fragment.getLifecycle();
    }

    @Override
    public <S extends ViewState2> Subscription subscribe(AssemViewModel<S> assemViewModel, SubscribeCallback3<S> subscribeCallback3, Function1<? super Throwable, Unit> function1, Function2<? super LifecycleReceiver, ? super S, Unit> function2) {
        // Whole-state form: no property reference is given, and the consumer is typed to take the
        // full state S with the receiver.
        return SubscribeHelper.selectSubscribeState(this, assemViewModel, subscribeCallback3, function1, function2);
    }

    @Override
    public <S extends ViewState2, A> Subscription selectSubscribe(AssemViewModel<S> assemViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeCallback3<Tuple1<A>> subscribeCallback3, Function1<? super Throwable, Unit> function1, Function2<? super LifecycleReceiver, ? super A, Unit> function2) {
        // Single-property form; the selected value is typed A and the callback config is typed
        // over Tuple1 of A.
        return SubscribeHelper.selectSubscribeLogged(this, assemViewModel, propertyRef, subscribeCallback3, function1, function2);
    }

    @Override
    public LifecycleReceiver getActualReceiver() {
        // The host serves as its own receiver; no other receiver object exists.
        return this;
    }

    @Override
    public LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
        // Owner-holder lookups resolve to this object, whose lifecycle is the fragment's.
        return this;
    }

    @Override
    public boolean getUniqueOnlyDefault() {
        // Fixed at true for every instance; nothing here changes it.
        return true;
    }

    @Override
    public LifecycleReceiver getReceiverForHostVM() {
        // There is no host view-model receiver, so callers must handle a null result.
        return null;
    }

    @Override
    public ReceiverHolder<LifecycleReceiver> getActualReceiverHolder() {
        return this;
    }

    @Override
    public LifecycleOwner getActualLifecycleOwner() {
        return this;
    }

    @Override
    public LifecycleOwner getHostLifecycleOwner() {
        // No separate host owner exists, so this returns null while the own and actual owners are
        // this object.
        return null;
    }

    @Override
    public LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public <S extends ViewState2, A> Subscription selectSubscribeOnAsync(AssemViewModel<S> assemViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeCallback3<Tuple1<A>> subscribeCallback3, Function1<? super Throwable, Unit> function1, Function2<? super LifecycleReceiver, ? super A, Unit> function2) {
        // Uses the same arguments as the single-property selectSubscribe but forwards them to a
        // different helper method.
        return SubscribeHelper.selectSubscribeFlagged(this, assemViewModel, propertyRef, subscribeCallback3, function1, function2);
    }

    @Override
    public <S extends ViewState2, A, B> Subscription selectSubscribe(AssemViewModel<S> assemViewModel, final PropertyRef<S, ? extends A> propertyRef, final PropertyRef<S, ? extends B> propertyRef2, SubscribeCallback3<Tuple2<A, B>> subscribeCallback3, Function1<? super Throwable, Unit> function1, SuspendFunction3<? super LifecycleReceiver, ? super A, ? super B, Unit> suspendFunction3) {
        // The helper takes the view model before this host and the two property references last,
        // unlike the other overloads, and the consumer is a SuspendFunction3.
        return SubscribeHelper.selectSubscribe2(assemViewModel, this, subscribeCallback3, function1, suspendFunction3, propertyRef, propertyRef2);
    }

    @Override
    public <S extends ViewState2, A, B, C> Subscription selectSubscribe(AssemViewModel<S> assemViewModel, final PropertyRef<S, ? extends A> propertyRef, final PropertyRef<S, ? extends B> propertyRef2, final PropertyRef<S, ? extends C> propertyRef3, SubscribeCallback3<Tuple3<A, B, C>> subscribeCallback3, Function1<? super Throwable, Unit> function1, Consumer3<? super LifecycleReceiver, ? super A, ? super B, ? super C, Unit> consumer3) {
        // Three-property form; arguments are passed in the order host, view model, property
        // references, config, error handler, consumer.
        return SubscribeHelper.selectSubscribe3(this, assemViewModel, propertyRef, propertyRef2, propertyRef3, subscribeCallback3, function1, consumer3);
    }

    @Override
    public <S extends ViewState2, A, B, C, D> Subscription selectSubscribe(AssemViewModel<S> assemViewModel, final PropertyRef<S, ? extends A> propertyRef, final PropertyRef<S, ? extends B> propertyRef2, final PropertyRef<S, ? extends C> propertyRef3, final PropertyRef<S, ? extends D> propertyRef4, SubscribeCallback3<Tuple4<A, B, C, D>> subscribeCallback3, Function1<? super Throwable, Unit> function1, Consumer4<? super LifecycleReceiver, ? super A, ? super B, ? super C, ? super D, Unit> consumer4) {
        // Four-property form, forwarded in the same order as the three-property form.
        return SubscribeHelper.selectSubscribe4(this, assemViewModel, propertyRef, propertyRef2, propertyRef3, propertyRef4, subscribeCallback3, function1, consumer4);
    }

    @Override
    public <S extends ViewState2, A, B, C, D, E> Subscription selectSubscribe(AssemViewModel<S> assemViewModel, final PropertyRef<S, ? extends A> propertyRef, final PropertyRef<S, ? extends B> propertyRef2, final PropertyRef<S, ? extends C> propertyRef3, final PropertyRef<S, ? extends D> propertyRef4, final PropertyRef<S, ? extends E> propertyRef5, SubscribeCallback3<Selector5<A, B, C, D, E>> subscribeCallback3, Function1<? super Throwable, Unit> function1, Consumer52<? super LifecycleReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> consumer52) {
        // Five-property form; the callback config is typed over Selector5 instead of a tuple type.
        return SubscribeHelper.selectSubscribe5(this, assemViewModel, propertyRef, propertyRef2, propertyRef3, propertyRef4, propertyRef5, subscribeCallback3, function1, consumer52);
    }
}
