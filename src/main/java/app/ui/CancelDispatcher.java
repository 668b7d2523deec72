/*
 * Routes a dialog's cancel event to one of four handlers, chosen by the kind code fixed at
 * construction, and passes along the two untyped objects stored with it. Each handler casts first
 * and second to the types it expects, so the pair given to the constructor must match the kind;
 * otherwise the cast throws ClassCastException when the dialog is cancelled. Kinds 0 to 2 record a
 * mute operation for a notice as a "click"/"cancel" event. Kind 3 forwards a share package and
 * host activity to a bottom-sheet callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetContainer;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationWidgetContainer;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public class CancelDispatcher implements DialogInterface.OnCancelListener {
   /**
    * Picks the handler in onCancel; any value outside 0 to 3 makes a cancel do nothing.
    */
   public final int kind;

   public Object first;

   public Object second;

   public CancelDispatcher(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public static final void onCancel0(CancelDispatcher dispatcher, DialogInterface dialog) {
      ((FollowerWidgetContainer) dispatcher.first).trackMuteOperation((MusNotice) dispatcher.second, "click", "cancel");
   }

   public static final void onCancel1(CancelDispatcher dispatcher, DialogInterface dialog) {
      ((NotificationWidgetContainer) dispatcher.first).reportMuteOperation((MusNotice) dispatcher.second, "click", "cancel");
   }

   public static final void onCancel2(CancelDispatcher dispatcher, DialogInterface dialog) {
      ((NotificationWidgetContainer) dispatcher.first).reportMuteOperation((MusNotice) dispatcher.second, "click", "cancel");
   }

   public static final void onCancel3(CancelDispatcher dispatcher, DialogInterface dialog) {
      ProductListState2 state = (ProductListState2) dispatcher.first;
      BottomSheetCallback2 callback = state.bottomSheetCallback;
      // The share call runs only when the state holds a callback; with none, cancelling has no
      // effect.
      if (callback != null) {
         BaseSharePackage sharePackage = state.sharePackage;
         callback.share((HostActivity) dispatcher.second, sharePackage);
      }

   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      switch (this.kind) {
      case 0:
         onCancel0(this, dialog);
         break;
      case 1:
         onCancel1(this, dialog);
         break;
      case 2:
         onCancel2(this, dialog);
         break;
      case 3:
         onCancel3(this, dialog);
      }

   }
}
