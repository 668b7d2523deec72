/*
 * Attach-state listener whose behaviour is chosen by the kind fixed at construction and which acts
 * on an untyped target. For kind 1, attaching looks up a lifecycle owner for the host and launches
 * a coroutine in that owner's lifecycle scope. It then unregisters itself from the host fragment's
 * view. For kind 0, detaching unregisters it from the target WebView and sends a broadcast through
 * the current activity. Every other kind, and the unused callback of kinds 0 and 1, does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public class AttachStateListener8 implements View.OnAttachStateChangeListener {
   public final int kind;
   /**
    * The handlers cast this without a check: it must be a PageHost2 for kind 1 and a WebView
    * (possibly null) for kind 0, or a ClassCastException follows.
    */
   public Object target;

   public AttachStateListener8(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void onViewAttachedToWindow$0(AttachStateListener8 listener, View view) {
   }

   public static final void onViewAttachedToWindow$1(AttachStateListener8 listener, View view) {
      PageHost2 host = (PageHost2) listener.target;
      Context context = host.hostFragment.getHostContext();
      HostActivity activity;
      // With no host context the activity stays null, so the owner lookup works from the view
      // alone plus a null activity.
      if (context != null) {
         activity = ActivityResolver2.findActivity(context);
      } else {
         activity = null;
      }

      // The owner is stored on the host and read back just below to pick the coroutine scope.
      host.lifecycleOwner = SAFHelper.findLifecycleOwner(view, activity);
      host = (PageHost2) listener.target;
      LifecycleOwner owner = host.lifecycleOwner;
      // Without an owner no coroutine is launched, but the listener is still removed afterwards.
      if (owner != null) {
         LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
         if (lifecycleScope != null) {
            CoroutineLauncher6.launch(lifecycleScope, null, null, new InitVideoPlayStateSubscribeCoroutine(host, null), 3);
         }
      }

      View hostView = ((PageHost2) listener.target).hostFragment.getView();
      // Removal targets the fragment's view, not the view passed in. If the fragment has no view
      // yet, the listener stays registered and can run again on a later attach.
      if (hostView != null) {
         hostView.removeOnAttachStateChangeListener(listener);
      }

   }

   public static final void onViewDetachedFromWindow$0(AttachStateListener8 listener, View view) {
      WebView webView = (WebView) listener.target;
      // Unregistering before broadcasting means one registration sends at most one broadcast.
      if (webView != null) {
         webView.removeOnAttachStateChangeListener(listener);
      }

      Activity activity = ActivityProvider.getCurrentActivity();
      // If no activity is current, no broadcast is sent.
      if (activity != null) {
         TextUtils6.sendActivityBroadcast(activity, new Intent("COM.PNS.LEAVE_THIRD_CONTAINER"), new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF2wwd3M8baS7ZpzbzjuZhVW9mcoFsmbIPp9mEocppcU=", null));
      }

   }

   public static final void onViewDetachedFromWindow$1(AttachStateListener8 listener, View view) {
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      // Kinds other than 0 and 1 fall through with no effect.
      switch(this.kind) {
      case 0:
         onViewAttachedToWindow$0(this, view);
         return;
      case 1:
         onViewAttachedToWindow$1(this, view);
         return;
      default:
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      switch(this.kind) {
      case 0:
         onViewDetachedFromWindow$0(this, view);
         return;
      case 1:
         onViewDetachedFromWindow$1(this, view);
         return;
      default:
      }
   }
}
