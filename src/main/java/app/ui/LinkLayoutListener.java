/*
 * Declares fourteen void layout and dialog callbacks. Several receive a LayoutDSLConfig, and the
 * last three receive invite or permit-apply messages.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;

public interface LinkLayoutListener {
   void onLayoutConfig(LayoutDSLConfig config);

   void onShow();

   void onDismiss();

   void onDetached();

   void onCleanup();

   void onNameChanged(String name);

   void onLayoutUpdated(LayoutDSLConfig config);

   void onLayoutChanged(LayoutDSLConfig config);

   void onTimeout(long time);

   void onRefreshLayout();

   /**
    * The only callback here that takes a config, a long time and an extra string together.
    */
   void onLayoutTimed(LayoutDSLConfig config, long time, String extra);

   void onInviteCancelled(InviteMessage message);

   void onInviteAccepted(InviteMessage message);

   void onPermitApplyReceived(PermitApplyMessage message);
}
