/*
 * Function object bound to an avatar preview fragment that handles a customize click. It debounces
 * clicks and calls the fragment's listener. It also marks the customize setting as clicked, posts
 * a runnable to the fragment's view and reports the click.
 */
package app.ui;

import Y.ARunnableS53S0300000_13;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarCustomizeClickAction extends FunctionReferenceImpl implements Function0 {
   public AvatarCustomizeClickAction(Object target) {
      // Arity 0; the target becomes the receiver and must be the preview fragment, because invoke
      // casts it to that type.
      super(0, target, MultiGuestAvatarPreviewFragment.class, "onCustomizeClick", "onCustomizeClick()V", 0);
   }

   @Override
   public final Object invoke() {
      MultiGuestAvatarPreviewFragment fragment = (MultiGuestAvatarPreviewFragment) receiver;
      long currentTimeMillis = System.currentTimeMillis();
      // ignore clicks that come within one second of the last handled click
      if (currentTimeMillis - fragment.lastCustomizeClickTime >= 1000L) {
         // The timestamp is updated only on handled clicks. After a handled click at 0 ms, a click
         // at 600 ms is ignored and one at 1000 ms is handled.
         fragment.lastCustomizeClickTime = currentTimeMillis;
         Function0<Unit> onCustomizeClickListener = fragment.onCustomizeClickListener;
         if (onCustomizeClickListener != null) {
            onCustomizeClickListener.invoke();
         }
         View view = fragment.getView();
         FragmentManager hostFragmentManager = fragment.hostFragmentManager;
         // The setting is written even when the fragment has no view.
         AppSettings2.customizeClickedSetting.setValue(Boolean.TRUE);
         if (view != null) {
            // Posting runs the runnable later on the view's queue, after this click returns; with
            // no view it is skipped.
            HandlerHook.viewPost(view, new ARunnableS53S0300000_13(view, hostFragmentManager, fragment, 6));
         }
         int anchorFlag = MultiGuestUtilKt.isAnchor() ? 1 : 0;
         // anchorFlag is 1 for the anchor and 0 otherwise, and the selection argument is the
         // negation of avatarSelected.
         AvatarEventReporter.reportAvatarClick(RoomHelper.getCurrentRoom(), anchorFlag, "customize", !fragment.avatarSelected, null, null, null);
      }
      return Unit.INSTANCE;
   }
}
