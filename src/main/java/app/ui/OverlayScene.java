/*
 * Hosts a scene holding a top layout and a bottom layout, and observes two visibility streams and
 * a state holder once the activity is created. The constructor stores the three streams.
 * onActivityCreated looks up both layouts, applies state 0 to each, and then registers one
 * observer per stream, each built from this scene. The scene returns itself for every receiver and
 * lifecycle role. Its subscription methods pass their arguments, with this scene first, to
 * SubscribeHelper2 or SelectHelper.
 */
package app.ui;

import app.lambda.SceneObserverLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.g0;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayScene extends Scene implements JediViewHost {
    /**
     * Both layout fields stay null until onActivityCreated assigns them, so code that reads them
     * earlier must expect null.
     */
    public RelativeLayout bottomLayout;
    public final CameraLiveData<Boolean> bottomVisible;
    /**
     * Received as g0 in the constructor; the assignment requires g0 to be usable as
     * CameraLiveData<Boolean>.
     */
    public final CameraLiveData<Boolean> stateHolder;
    public RelativeLayout topLayout;
    public final CameraLiveData<Boolean> topVisible;

    @Override
    public final boolean getUniqueOnlyGlobal() {
        return true;
    }

    public OverlayScene(g0 stateHolder, CameraLiveData<Boolean> cameraLiveData, CameraLiveData<Boolean> cameraLiveData2) {
        this.stateHolder = stateHolder;
        this.topVisible = cameraLiveData;
        this.bottomVisible = cameraLiveData2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils2.inflate(layoutInflater, R.layout.ce0, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Both layouts are stored in fields before any observer is registered, so observers built
        // from this scene can reach them through its fields.
        this.topLayout = (RelativeLayout) requireViewById(R.id.eng);
        this.bottomLayout = (RelativeLayout) requireViewById(R.id.enf);
        RelativeLayout relativeLayout = this.topLayout;
        ViewUtils2.applyViewState(relativeLayout, 0);
        RelativeLayout relativeLayout2 = this.bottomLayout;
        ViewUtils2.applyViewState(relativeLayout2, 0);
        // Observers are registered in a fixed order: top flag, bottom flag, then state holder.
        // This scene is the owner of each one.
        this.topVisible.observe(this, new SceneObserverLambda(this, 4));
        this.bottomVisible.observe(this, new SceneObserverLambda(this, 5));
        this.stateHolder.observe(this, new SceneObserverLambda(this, 6));
    }

    @Override
    public final Receiver getReceiver() {
        // All four accessors return this, so helpers that receive the scene get one object in
        // every role.
        return this;
    }

    @Override
    public final ReceiverHolder2<ReceiverType> getReceiverHolder() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder2 getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final <S extends JediState, T> Disposable asyncSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends AsyncResult<? extends T>> propertyRef, SubscribeConfig2<ReceiverScope<AsyncResult<T>>> subscribeConfig2, Function2<? super ReceiverType, ? super Throwable, Unit> function2, Function1<? super ReceiverType, Unit> function1, Function2<? super ReceiverType, ? super T, Unit> function22) {
        // Arguments are forwarded unchanged with this scene prepended, and the helper's Disposable
        // is returned as is. The overloads below differ only in how many properties they select.
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, jediViewModel, propertyRef, subscribeConfig2, function2, function1, function22);
    }

    @Override
    public final <S extends JediState, A> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeConfig2<ReceiverScope<A>> subscribeConfig2, Function2<? super ReceiverType, ? super A, Unit> function2) {
        return SubscribeHelper2.subscribeOne(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState, A, B> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, SubscribeConfig2<Combined2<A, B>> subscribeConfig2, SelectCallback2<? super ReceiverType, ? super A, ? super B, Unit> selectCallback2) {
        return SubscribeHelper2.subscribeTwo(this, jediViewModel, propertyRef, propertyRef2, subscribeConfig2, selectCallback2);
    }

    @Override
    public final <S extends JediState, A, B, C> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, PropertyRef<S, ? extends C> propertyRef3, SubscribeConfig2<Combined3<A, B, C>> subscribeConfig2, SelectCallback3<? super ReceiverType, ? super A, ? super B, ? super C, Unit> selectCallback3) {
        return SubscribeHelper2.subscribeThree(this, jediViewModel, propertyRef, propertyRef2, propertyRef3, subscribeConfig2, selectCallback3);
    }

    @Override
    public final <S extends JediState, A, B, C, D> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, PropertyRef<S, ? extends C> propertyRef3, PropertyRef<S, ? extends D> propertyRef4, SubscribeConfig2<BgResource<A, B, C, D>> subscribeConfig2, Consumer4<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> consumer4) {
        return SubscribeHelper2.subscribeFour(this, jediViewModel, propertyRef, propertyRef2, propertyRef3, propertyRef4, subscribeConfig2, consumer4);
    }

    @Override
    public final <VM1 extends JediViewModel<S1>, S1 extends JediState, R> R withState(VM1 vm1, Function1<? super S1, ? extends R> function1) {
        // Reads the view model's state once through bG2 and applies function1 synchronously. No
        // subscription is made.
        return function1.invoke(vm1.bG2());
    }

    @Override
    public final <S extends JediState, A> void subscribeEvent(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends EventValue<? extends A>> propertyRef, SubscribeConfig2<ReceiverScope<EventValue<A>>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        // The event and non-null variants call SelectHelper and return no handle, unlike the other
        // subscription methods.
        SelectHelper.subscribeEvent(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState, A> void selectNonNullSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeConfig2<ReceiverScope<A>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        SelectHelper.selectNonNull(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState> Disposable subscribe(JediViewModel<S> jediViewModel, SubscribeConfig2<S> subscribeConfig2, Function2<? super ReceiverType, ? super S, Unit> function2) {
        // The callback receives the whole state S rather than one selected property.
        return SubscribeHelper2.subscribeState(this, jediViewModel, subscribeConfig2, function2);
    }
}
