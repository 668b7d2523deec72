/*
 * Inflates a card view, attaches it to a slot in the host's container when there is one, and shows
 * or hides a description taken from the host's Aweme. All the view work happens in the
 * constructor, so the holder is ready as soon as it is built. The holder is also its own lifecycle
 * owner and receiver for view-model subscriptions. Its lifecycle comes from the host activity, and
 * each subscribe or selectSubscribe overload passes this holder to SubscriberDefaults.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddFeedCellHolder implements AbilityHostAware {
   /**
    * Supplies the activity used for the lifecycle and for inflation, the optional container, and
    * the Aweme that holds the description.
    */
   public final CardParams host;
   /**
    * Points at rootView after construction; unlike rootView it is not final.
    */
   public View itemView;
   public final View rootView;

   @Override
   public final Lifecycle getLifecycle() {
      // Lifecycle is taken from the host activity, so the holder follows the activity's state
      // rather than one of its own.
      return this.host.activity.getLifecycle();
   }

   public AddFeedCellHolder(CardParams params) {
      this.host = params;
      // The view is always inflated; it is attached only if the container and its slot both exist,
      // and it is still used as itemView when it stays detached.
      this.rootView = ViewUtils.inflate(R.layout.dey, ViewUtils.getContentView(params.activity), (ViewGroup)null);
      View container = params.container;
      if (container != null) {
         ViewGroup group = (ViewGroup)container.findViewById(R.id.j3w);
         if (group != null) {
            group.addView(this.rootView);
         }
      }

      this.itemView = this.rootView;
      // The description view is optional; if it is missing, all text setup is skipped.
      BaseTuxTextView descView = (BaseTuxTextView)this.rootView.findViewById(R.id.qw5);
      if (descView != null) {
         Aweme aweme = params.aweme;
         String desc;
         // A missing Aweme and a null description both become an empty string, which the check
         // below treats as hide.
         if (aweme != null) {
            desc = aweme.getDesc();
            if (desc == null) {
               desc = "";
            }
         } else {
            desc = "";
         }

         // The old visibility is read before the change so the animator can move from the old
         // state to VISIBLE (0).
         if (!TextUtils.isEmpty((CharSequence)desc)) {
            int visibility = descView.getVisibility();
            descView.setVisibility(0);
            VisibilityAnimator.animateVisibility(visibility, 0, descView);
            descView.setText((CharSequence)desc);
            // The layout listener is registered after the text is set, so its callback sees
            // layouts that include the new text.
            ViewUtils.addOnGlobalLayoutListener(descView.getViewTreeObserver(), new GlobalLayoutListener3(descView, 4));
         } else {
            int visibility = descView.getVisibility();
            // Empty text sets GONE (8), so the view takes no layout space.
            descView.setVisibility(8);
            VisibilityAnimator.animateVisibility(visibility, 8, descView);
         }
      }

   }

   @Override
   public final boolean getUniqueOnlyDefault() {
      return true;
   }

   @Override
   public final <S extends ViewState2, A> Subscription selectSubscribe(AssemViewModel<S> model, PropertyRef<S, ? extends A> prop, SubscribeCallback3<SingleSelector<A>> callback, Function1<? super Throwable, Unit> onError, Function2<? super LifecycleReceiver, ? super A, Unit> action) {
      // The selectSubscribe overloads differ only in how many state properties they watch, one to
      // five, and each passes this holder as the subscriber.
      return SubscriberDefaults.selectSubscribe(this, model, prop, callback, onError, action);
   }

   @Override
   public final <S extends ViewState2, A> Subscription selectSubscribeOnAsync(AssemViewModel<S> model, PropertyRef<S, ? extends A> prop, SubscribeCallback3<SingleSelector<A>> callback, Function1<? super Throwable, Unit> onError, Function2<? super LifecycleReceiver, ? super A, Unit> action) {
      return SubscriberDefaults.selectSubscribeOnAsync(this, model, prop, callback, onError, action);
   }

   @Override
   public final <S extends ViewState2, A, B> Subscription selectSubscribe(AssemViewModel<S> model, PropertyRef<S, ? extends A> prop1, PropertyRef<S, ? extends B> prop2, SubscribeCallback3<Selector1<A, B>> callback, Function1<? super Throwable, Unit> onError, Action3<? super LifecycleReceiver, ? super A, ? super B, Unit> action) {
      // The two-property helper takes its arguments in a different order: model first, then this
      // holder, with the two properties last.
      return SubscriberDefaults.selectSubscribe(model, this, callback, onError, action, prop1, prop2);
   }

   @Override
   public final <S extends ViewState2, A, B, C> Subscription selectSubscribe(AssemViewModel<S> model, PropertyRef<S, ? extends A> prop1, PropertyRef<S, ? extends B> prop2, PropertyRef<S, ? extends C> prop3, SubscribeCallback3<Selector2<A, B, C>> callback, Function1<? super Throwable, Unit> onError, Action4<? super LifecycleReceiver, ? super A, ? super B, ? super C, Unit> action) {
      return SubscriberDefaults.selectSubscribe(this, model, prop1, prop2, prop3, callback, onError, action);
   }

   @Override
   public final <S extends ViewState2, A, B, C, D> Subscription selectSubscribe(AssemViewModel<S> model, PropertyRef<S, ? extends A> prop1, PropertyRef<S, ? extends B> prop2, PropertyRef<S, ? extends C> prop3, PropertyRef<S, ? extends D> prop4, SubscribeCallback3<Selector3<A, B, C, D>> callback, Function1<? super Throwable, Unit> onError, Action5<? super LifecycleReceiver, ? super A, ? super B, ? super C, ? super D, Unit> action) {
      return SubscriberDefaults.selectSubscribe(this, model, prop1, prop2, prop3, prop4, callback, onError, action);
   }

   @Override
   public final <S extends ViewState2, A, B, C, D, E> Subscription selectSubscribe(AssemViewModel<S> model, PropertyRef<S, ? extends A> prop1, PropertyRef<S, ? extends B> prop2, PropertyRef<S, ? extends C> prop3, PropertyRef<S, ? extends D> prop4, PropertyRef<S, ? extends E> prop5, SubscribeCallback3<Selector4<A, B, C, D, E>> callback, Function1<? super Throwable, Unit> onError, Action6<? super LifecycleReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> action) {
      return SubscriberDefaults.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, callback, onError, action);
   }

   @Override
   public final LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
      // The holder is its own lifecycle owner, owner holder, receiver and receiver holder, so each
      // of these getters returns this.
      return this;
   }

   @Override
   public final LifecycleOwner getActualLifecycleOwner() {
      return this;
   }

   @Override
   public final <S extends ViewState2> Subscription subscribe(AssemViewModel<S> model, SubscribeCallback3<S> callback, Function1<? super Throwable, Unit> onError, Function2<? super LifecycleReceiver, ? super S, Unit> action) {
      return SubscriberDefaults.subscribe(this, model, callback, onError, action);
   }

   @Override
   public final LifecycleReceiver getActualReceiver() {
      return this;
   }

   @Override
   public final ReceiverHolder<LifecycleReceiver> getActualReceiverHolder() {
      return this;
   }

   @Override
   public final LifecycleReceiver getReceiverForHostVM() {
      // There is no host view-model receiver and no host lifecycle owner; both getters return
      // null, so getOwnLifecycleOwner is the only owner reported.
      return null;
   }

   @Override
   public final LifecycleOwner getHostLifecycleOwner() {
      return null;
   }

   @Override
   public final LifecycleOwner getOwnLifecycleOwner() {
      return this;
   }
}
