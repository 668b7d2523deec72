/*
 * Hosts a photo-mode scene for previewing one effect on one media item, and acts as its own Jedi
 * subscriber, lifecycle owner and receiver. The constructor stores the media and effect and wraps
 * an EffectPreviewSceneFactory in a deferred value. When the view is created, the scene applies
 * window insets on newer platforms, then reads the deferred value, which builds an
 * EditPreviewStickerScene, adds it as a child and returns it to be shown. Every subscription
 * method forwards to SubscribeHelper2 or SelectHelper with this object as the subscriber.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EffectPreviewScene extends PhotoModeGroupScene implements JediSubscriber {
    public final Effect effect;
    public final MediaModel mediaModel;
    /**
     * Deferred child scene; reading it runs EffectPreviewSceneFactory, which reads mediaModel and
     * effect from this scene, so both are assigned before this field.
     */
    public final DeferredValue2 sceneLazy;

    /**
     * The three strings and the creative info are not kept here; they go straight to the factory
     * and on to the child scene.
     */
    public EffectPreviewScene(MediaModel mediaModel, Effect effect, String str, String str2, String str3, CreativeInfo creativeInfo) {
        this.mediaModel = mediaModel;
        this.effect = effect;
        this.sceneLazy = LazyFactory2.lazy(new EffectPreviewSceneFactory(this, str, str2, str3, creativeInfo));
    }

    /**
     * Async subscription hands this scene plus the error, loading and success callbacks to the
     * helper and returns the helper's Disposable.
     */
    @Override
    public <S extends MarkerInterface, T> Disposable asyncSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends LazyValueHolder4<? extends T>> selector, SubscribeConfig2<Tuple1<LazyValueHolder4<T>>> config, Function2<? super ReceiverType, ? super Throwable, Unit> function2, Function1<? super ReceiverType, Unit> function1, Function2<? super ReceiverType, ? super T, Unit> function22) {
        return SubscribeHelper2.asyncSubscribe(this, viewModel, selector, config, function2, function1, function22);
    }

    /**
     * The scene returns itself for the lifecycle owner, its holder, the receiver and the receiver
     * holder, so subscriptions made here are tied to this scene's own lifecycle.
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
     * Always true for this subscriber; the flag is passed along with this scene to the
     * subscription helpers.
     */
    @Override
    public boolean getUniqueOnlyGlobal() {
        return true;
    }

    /**
     * Unlike the selectSubscribe overloads, this and subscribeEvent return nothing, so there is no
     * Disposable for the caller to keep.
     */
    @Override
    public <S extends MarkerInterface, A> void selectNonNullSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, SubscribeConfig2<Tuple1<A>> config, Function2<? super JediSubscriber, ? super A, Unit> function2) {
        SelectHelper.selectNonNullSubscribe(this, viewModel, selector, config, function2);
    }

    /**
     * The selectSubscribe overloads differ only in how many state selectors they take, from four
     * down to one, and map to subscribeFour, subscribeThree, subscribeTwo and subscribeOne.
     */
    @Override
    public <S extends MarkerInterface, A, B, C, D> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, StateSelector3<S, ? extends D> selector4, SubscribeConfig2<QuadSubscriber<A, B, C, D>> config, FiveArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> function5) {
        return SubscribeHelper2.subscribeFour(this, viewModel, selector, selector2, selector3, selector4, config, function5);
    }

    @Override
    public <S extends MarkerInterface, A, B, C> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector3<S, ? extends A> selector, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, SubscribeConfig2<Combined3<A, B, C>> config, FourArgCallback<? super ReceiverType, ? super A, ? super B, ? super C, Unit> fourArgCallback) {
        return SubscribeHelper2.subscribeThree(this, viewModel, selector, selector2, selector3, config, fourArgCallback);
    }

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

    @Override
    public <S extends MarkerInterface> Disposable subscribe(JediViewModel<S> viewModel, SubscribeConfig2<S> config, Function2<? super ReceiverType, ? super S, Unit> function2) {
        return SubscribeHelper2.subscribeState(this, viewModel, config, function2);
    }

    /**
     * Runs the function synchronously on the result of the view model's bG2 call and returns
     * whatever it returns; nothing is subscribed.
     */
    @Override
    public <VM1 extends JediViewModel<S1>, S1 extends MarkerInterface, R> R withState(VM1 viewModel, Function1<? super S1, ? extends R> function1) {
        return function1.invoke(viewModel.bG2());
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils5.inflate(inflater, com.ss.android.ugc.tiktok.lite.R.layout.ew_, container, false);
    }

    /**
     * The child is obtained here, after onCreateView has inflated the layout, so the container
     * view the factory adds into already exists.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Insets are only applied from API level 35 upward; older versions keep the inflated
        // layout unchanged.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper3.applyInsets(view, ResourceIds.defaultInsets);
        }
        // Reading the value runs the factory, which adds the child under the container id before
        // it is returned and shown.
        show((Scene) this.sceneLazy.getValue());
    }
}
