/*
 * Keeps one BasePrompt store per cell name, created lazily and then cached, and passes events to
 * all of them. resolveCell builds a missing store from a factory in ComponentRegistry3.factories,
 * or a LifecycleScopedStore when there is none. It then hands the store flagBinding and the device
 * policies, calls onBind and caches the store. dispatch passes each event to every cached store in
 * creation order. The registry is also its own lifecycle owner and receiver, and its subscription
 * overloads delegate to SubscribeHelper with this as host, as in CommentListAssem.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleVmRegistry implements ActualReceiverHost {
   /**
    * Copied into a store's dataSource only when that store is created, so set it before the first
    * resolveCell call; later changes do not reach stores already cached.
    */
   public IDataSource flagBinding;
   public final Lifecycle lifecycle;
   /**
    * Keyed by cell name with one store per name; the LinkedHashMap keeps creation order, which
    * dispatch follows.
    */
   public final Map<String, BasePrompt<? extends Object>> bindables;

   @Override
   public final Lifecycle getLifecycle() {
      return this.lifecycle;
   }

   public LifecycleVmRegistry(LifecycleRegistry lifecycle) {
      this.lifecycle = lifecycle;
      this.bindables = new LinkedHashMap<>();
   }

   @Override
   public final void dispatch(Object event) {
      // Stores must not resolve new cells while handling an event, because adding to the map
      // during this loop throws ConcurrentModificationException.
      for (Map.Entry<String, BasePrompt<? extends Object>> entry : this.bindables.entrySet()) {
         entry.getValue().dispatch(event);
      }
   }

   @Override
   public final BasePrompt<? extends Object> resolveCell(DeviceUtils activePolicies, String cellName) {
      // A cached store is returned as it is, and the activePolicies of later calls are not applied
      // to it.
      BasePrompt existing = this.bindables.get(cellName);
      if (existing == null) {
         Lifecycle lifecycle = this.lifecycle;
         Function1 factory = (Function1) ComponentRegistry3.factories.get(cellName);
         Bindable store;
         // The factory receives the lifecycle; a missing factory or a null result falls back to a
         // LifecycleScopedStore named by cellName.
         if (factory == null || (store = (Bindable) factory.invoke(lifecycle)) == null) {
            store = new LifecycleScopedStore(lifecycle, cellName);
         }
         // A factory result that is not a BasePrompt yields null and is not cached, so the next
         // call invokes the factory again.
         if (!(store instanceof BasePrompt)) {
            return null;
         }
         existing = (BasePrompt) store;
         // The data source and device policies are set before onBind so it can use them. The store
         // is cached only after onBind returns, so an onBind that throws leaves nothing cached.
         existing.dataSource = this.flagBinding;
         existing.deviceUtils = activePolicies;
         existing.onBind();
         this.bindables.put(cellName, existing);
      }
      return existing;
   }

   /**
    * Subscribes to the whole state; like every overload below, it delegates with this registry as
    * the subscribing host.
    */
   @Override
   public final <S extends ViewState> Subscription subscribe(AssemViewModel<S> vm, SubscribeCallback3<S> callback, Function1<? super Throwable, Unit> onError, Function2<? super PagingMarker, ? super S, Unit> exe) {
      return SubscribeHelper.selectSubscribeState(this, vm, callback, onError, exe);
   }

   @Override
   public final <S extends ViewState, A> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector12, SubscribeCallback3<Tuple12<A>> calls, Function1<? super Throwable, Unit> onError, Function2<? super PagingMarker, ? super A, Unit> exe) {
      return SubscribeHelper.selectSubscribeLogged(this, vm, selector12, calls, onError, exe);
   }

   /**
    * Has the same shape as the one-selector selectSubscribe, but it is routed to
    * selectSubscribeFlagged.
    */
   @Override
   public final <S extends ViewState, A> Subscription selectSubscribeOnAsync(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector12, SubscribeCallback3<Tuple12<A>> calls, Function1<? super Throwable, Unit> onError, Function2<? super PagingMarker, ? super A, Unit> exe) {
      return SubscribeHelper.selectSubscribeFlagged(this, vm, selector12, calls, onError, exe);
   }

   /**
    * selectSubscribe2 takes the view model before the host and the selectors last, unlike the
    * other helpers.
    */
   @Override
   public final <S extends ViewState, A, B> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, SubscribeCallback3<Tuple22<A, B>> calls, Function1<? super Throwable, Unit> onError, ThreeArgCallback<? super PagingMarker, ? super A, ? super B, Unit> exe) {
      return SubscribeHelper.selectSubscribe2(vm, this, calls, onError, exe, selector1, selector2);
   }

   @Override
   public final <S extends ViewState, A, B, C> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, SubscribeCallback3<Tuple3<A, B, C>> calls, Function1<? super Throwable, Unit> onError, FourArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, Unit> exe) {
      return SubscribeHelper.selectSubscribe3(this, vm, selector1, selector2, selector3, calls, onError, exe);
   }

   @Override
   public final <S extends ViewState, A, B, C, D> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, StateSelector3<S, ? extends D> selector4, SubscribeCallback3<Tuple4<A, B, C, D>> calls, Function1<? super Throwable, Unit> onError, FiveArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, Unit> exe) {
      return SubscribeHelper.selectSubscribe4(this, vm, selector1, selector2, selector3, selector4, calls, onError, exe);
   }

   @Override
   public final <S extends ViewState, A, B, C, D, E> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, StateSelector3<S, ? extends D> selector4, StateSelector3<S, ? extends E> selector5, SubscribeCallback3<Tuple5<A, B, C, D, E>> calls, Function1<? super Throwable, Unit> onError, SixArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> exe) {
      return SubscribeHelper.selectSubscribe5(this, vm, selector1, selector2, selector3, selector4, selector5, calls, onError, exe);
   }

   /**
    * The registry is its own owner, owner holder, receiver and receiver holder.
    */
   @Override
   public final LifecycleOwner getActualLifecycleOwner() {
      return this;
   }

   @Override
   public final LifecycleOwnerHolder2 getActualLifecycleOwnerHolder() {
      return this;
   }

   @Override
   public final PagingMarker getActualReceiver() {
      return this;
   }

   @Override
   public final ReceiverHolder<PagingMarker> getActualReceiverHolder() {
      return this;
   }

   /**
    * Returns null because there is no separate host owner or host receiver; getOwnLifecycleOwner
    * returns this instead.
    */
   @Override
   public final LifecycleOwner getHostLifecycleOwner() {
      return null;
   }

   @Override
   public final LifecycleOwner getOwnLifecycleOwner() {
      return this;
   }

   @Override
   public final PagingMarker getReceiverForHostVM() {
      return null;
   }

   @Override
   public final boolean getUniqueOnlyDefault() {
      return true;
   }
}
