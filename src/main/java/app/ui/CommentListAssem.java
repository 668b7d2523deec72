/*
 * Registers six comment-list footer cell types when created, and acts as its own lifecycle owner
 * and receiver for view-model subscriptions. onCreate binds the cells and then sets isInitialized.
 * Each subscribe and selectSubscribe overload hands this object, the view model, its selectors and
 * its callbacks to a matching SubscribeHelper method, chosen by how many state slices are
 * selected, from the whole state up to five. The lifecycle accessors answer with this object,
 * except the host lifecycle owner and host receiver, which are null, and the unique-only default
 * is true.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.AdForbidFooterCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.DefaultFooterCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.FoldFooterCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PostModeFullPageStatusFooterCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.StatusFooterCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.TextFooterCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentListAssem extends BaseCellRegistry implements ActualLifecycleHost {
   /**
    * Becomes true only after all six bindCells calls in onCreate have returned; if one of them
    * throws, it stays false.
    */
   public boolean isInitialized;

   /**
    * Binds the footer cell classes in a fixed order, status first and post-mode full-page status
    * last. Keep the isInitialized assignment as the final step, so the flag is set only once every
    * binding has returned.
    */
   @Override
   public final void onCreate() {
      bindCells(StatusFooterCell.class);
      bindCells(AdForbidFooterCell.class);
      bindCells(FoldFooterCell.class);
      bindCells(DefaultFooterCell.class);
      bindCells(TextFooterCell.class);
      bindCells(PostModeFullPageStatusFooterCell.class);
      isInitialized = true;
   }

   /**
    * Subscribes to the whole state S rather than a selected slice, and delegates with this object
    * as the subscribing host.
    */
   @Override
   public final <S extends ViewState> Subscription subscribe(AssemViewModel<S> vm, SubscribeCallback3<S> callback, Function1<? super  Throwable, Unit> onError, Function2<? super PagingMarker, ? super S, Unit> exe) {
      return SubscribeHelper.selectSubscribeState(this, vm, callback, onError, exe);
   }

   @Override
   public final <S extends ViewState, A> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector12, SubscribeCallback3<Tuple12<A>> calls, Function1<? super  Throwable, Unit> onError, Function2<? super PagingMarker, ? super A, Unit> exe) {
      return SubscribeHelper.selectSubscribeLogged(this, vm, selector12, calls, onError, exe);
   }

   /**
    * Has the same single-selector shape as selectSubscribe, but it is routed to
    * selectSubscribeFlagged instead of selectSubscribeLogged.
    */
   @Override
   public final <S extends ViewState, A> Subscription selectSubscribeOnAsync(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector12, SubscribeCallback3<Tuple12<A>> calls, Function1<? super  Throwable, Unit> onError, Function2<? super PagingMarker, ? super A, Unit> exe) {
      return SubscribeHelper.selectSubscribeFlagged(this, vm, selector12, calls, onError, exe);
   }

   /**
    * selectSubscribe2 takes the view model before this host and the selectors last, unlike the
    * other helpers.
    */
   @Override
   public final <S extends ViewState, A, B> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, SubscribeCallback3<Tuple22<A, B>> calls, Function1<? super  Throwable, Unit> onError, ThreeArgCallback<? super PagingMarker, ? super A, ? super B, Unit> exe) {
      return SubscribeHelper.selectSubscribe2(vm, this, calls, onError, exe, selector1, selector2);
   }

   /**
    * The three-, four- and five-selector overloads differ only in how many selectors they pass and
    * in the arity of their tuple and callback.
    */
   @Override
   public final <S extends ViewState, A, B, C> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, SubscribeCallback3<Tuple3<A, B, C>> calls, Function1<? super  Throwable, Unit> onError, FourArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, Unit> exe) {
      return SubscribeHelper.selectSubscribe3(this, vm, selector1, selector2, selector3, calls, onError, exe);
   }

   @Override
   public final <S extends ViewState, A, B, C, D> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, StateSelector3<S, ? extends D> selector4, SubscribeCallback3<Tuple4<A, B, C, D>> calls, Function1<? super  Throwable, Unit> onError, FiveArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, Unit> exe) {
      return SubscribeHelper.selectSubscribe4(this, vm, selector1, selector2, selector3, selector4, calls, onError, exe);
   }

   @Override
   public final <S extends ViewState, A, B, C, D, E> Subscription selectSubscribe(AssemViewModel<S> vm, StateSelector3<S, ? extends A> selector1, StateSelector3<S, ? extends B> selector2, StateSelector3<S, ? extends C> selector3, StateSelector3<S, ? extends D> selector4, StateSelector3<S, ? extends E> selector5, SubscribeCallback3<Tuple5<A, B, C, D, E>> calls, Function1<? super  Throwable, Unit> onError, SixArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> exe) {
      return SubscribeHelper.selectSubscribe5(this, vm, selector1, selector2, selector3, selector4, selector5, calls, onError, exe);
   }

   /**
    * This component is its own lifecycle owner, owner holder, receiver and receiver holder, so all
    * four actual accessors return this.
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
    * Supplies no separate host owner; getOwnLifecycleOwner returns this instead.
    */
   @Override
   public final LifecycleOwner getHostLifecycleOwner() {
      return null;
   }

   @Override
   public final LifecycleOwner getOwnLifecycleOwner() {
      return this;
   }

   /**
    * Returns null, so no separate receiver is offered for host view models.
    */
   @Override
   public final PagingMarker getReceiverForHostVM() {
      return null;
   }

   @Override
   public final boolean getUniqueOnlyDefault() {
      return true;
   }
}
