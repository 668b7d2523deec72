/*
 * Share-panel callback for a group. It does real work only when a share completes; the other hooks
 * are empty, and the suspend hook returns Unit at once. On completion it shows a confirmation
 * toast when the IM share service exists, accepts the chosen item and reports success. It then
 * logs a contact analytics event for the item either way. The toast reuses the supplied builder or
 * creates one on the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;

public final class GroupShareCallback implements ShareActionHandler {
   public final Activity activity;
   public final ToastBuilder6 toastBuilder;

   public GroupShareCallback(Activity activity, ToastBuilder6 toastBuilder) {
      this.activity = activity;
      this.toastBuilder = toastBuilder;
   }

   @Override
   public void onPrepare(Context context, BaseSharePackage sharePackage, SharePanelItem panelItem) {
   }

   @Override
   public void onPanelShow(View view, ProductListState2 state, SharePanelInfo2 panelInfo) {
   }

   @Override
   public void onChannelsReady(Context context, BaseSharePackage sharePackage, List channels) {
   }

   @Override
   public void onShareBegin(Context context, BaseSharePackage sharePackage) {
   }

   @Override
   public void onShareComplete(PanelItem item, boolean shared, BaseSharePackage sharePackage, Context context) {
      // A null service from the holder skips the toast but still lets the analytics event below
      // fire.
      IMShareService.DEFAULT.getClass();
      IMShareService service = ShareServiceHolder2.getService();
      // canShare is evaluated before shared, so it is asked even for failed shares; all three
      // conditions must be true to show the toast.
      if (service != null && service.canShare(item) && shared) {
         ToastBuilder6 toast = this.toastBuilder;
         // Without a supplied builder a new toast is created on the activity, and the activity is
         // dereferenced for the text anyway, so it must be non-null here.
         if (toast == null) {
            Activity activity = this.activity;
            toast = new ToastBuilder6(activity);
         }

         toast.setText(this.activity.getString(R.string.gsj));
         toast.show();
      }

      // Sent on every completion, whether or not the share succeeded or the toast was shown.
      IMGroupChatDetailAnalytics.INSTANCE.sendContactEvent(
         item.key(),
         null,
         ResourceUtils5.getStringRes(R.string.qx1),
         ResourceUtils5.getStringRes(R.string.sa3),
         null,
         ServiceLocator5.instance.getEventTracker()
      );
   }

   @Override
   public void onShareDismiss(Context context, BaseSharePackage sharePackage) {
   }

   @Override
   public void onShareEnd(Context context, BaseSharePackage sharePackage) {
   }

   @Override
   public Object handleShareSuspend(Context context, BaseSharePackage sharePackage, PanelItem item, Continuation continuation) {
      // Returns Unit directly; the suspended marker is read but not returned, so this hook never
      // suspends its caller.
      Unit unit = Unit.INSTANCE;
      CoroutineIntrinsics.getCoroutineSuspended();
      return unit;
   }
}
