/*
 * Shows a cover image in a scene. The view is inflated from a layout, the image view is prepared
 * and a runnable is queued for it, and the camera component's cover-image data is then observed
 * with this scene as owner. The scene also acts as its own receiver, receiver holder and lifecycle
 * owner. Each subscription method passes its arguments, with this scene first, to SubscribeHelper2
 * or SelectHelper, and returns whatever the helper returns.
 */
package app.ui;

import app.lambda.SceneViewObserverLambda;
import app.lambda.ViewRunnableLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoverImageScene extends Scene implements JediViewHost {
    /**
     * Set once in the constructor. It must be non-null by the time the view is created, because
     * onViewCreated calls it without a check.
     */
    public final CameraApiComponent cameraApiComponent;

    @Override
    public final boolean getUniqueOnlyGlobal() {
        return true;
    }

    public CoverImageScene(CameraApiComponent cameraApiComponent2) {
        this.cameraApiComponent = cameraApiComponent2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils2.inflate(layoutInflater, R.layout.ese, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The lookup can yield null, so the preparation steps below are skipped when the inflated
        // layout has no view with this id.
        ImageView imageView = (ImageView) findViewById(R.id.s_l);
        if (imageView != null) {
            ViewUtils2.setViewState(0, imageView);
            // The runnable is built from the image view and handed to HandlerHook.viewPost,
            // instead of running directly inside onViewCreated.
            HandlerHook.viewPost(imageView, new ViewRunnableLambda(imageView, 78));
        }
        // Registered even when imageView is null, so in that case the observer is built with a
        // null view. This scene is passed as the owner argument.
        this.cameraApiComponent.getCoverImageData().observe(this, new SceneViewObserverLambda(this, imageView, 2));
    }

    @Override
    public final Receiver getReceiver() {
        // All four accessors return this, so a helper that receives the scene gets the same object
        // as receiver, receiver holder and lifecycle owner.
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
        // is returned to the caller as is.
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, jediViewModel, propertyRef, subscribeConfig2, function2, function1, function22);
    }

    @Override
    public final <S extends JediState, A> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeConfig2<ReceiverScope<A>> subscribeConfig2, Function2<? super ReceiverType, ? super A, Unit> function2) {
        return SubscribeHelper2.subscribeOne(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState, A, B> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, SubscribeConfig2<Combined2<A, B>> subscribeConfig2, SelectCallback2<? super ReceiverType, ? super A, ? super B, Unit> selectCallback2) {
        // The two-, three- and four-property overloads follow the same pattern. They differ only
        // in the number of property references and in the combined value type given to the
        // callback.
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
        // Reads the view model's state once through bG2 and applies function1 to it synchronously.
        // No subscription is made, so later state changes are not seen.
        return function1.invoke(vm1.bG2());
    }

    @Override
    public final <S extends JediState, A> void subscribeEvent(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends EventValue<? extends A>> propertyRef, SubscribeConfig2<ReceiverScope<EventValue<A>>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        // Unlike the other subscription methods, the event and non-null variants call SelectHelper
        // and return nothing, so the caller gets no handle from them.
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
