/*
 * Dispatches a click to one of two static handlers picked by the branch value fixed at
 * construction. Branch 0 treats holder as an under-water banner component: it opens the route
 * built from url, then logs two tracking events with commerce and banner data. Branch 1 treats
 * holder as a Context and saves the image at url on a background task. On API levels below 33 it
 * first requests write-storage permission if that is denied. Because holder is untyped and cast
 * per branch, the holder given to the constructor must match the branch, or the cast throws
 * ClassCastException.
 */
package Y;

import X.BannerTracker;
import X.EventTracker;
import X.PermissionChecker;
import X.PermissionRequester;
import X.PermissionResultListener;
import X.TaskContinuation;
import X.TaskExecutor;
import X.TuxDialogHelper;
import X.UnderWaterBannerComponent;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

// Click listener shared by several views; branch selects the handler.
public class BannerClickListener implements View.OnClickListener {
   /**
    * Set once in the constructor: 0 runs onBannerClick, 1 runs onSaveImageClick, and any other
    * value makes clicks do nothing.
    */
   public final int branch;
   public Object holder;
   public String url;

   public BannerClickListener(Object holder, String url, int command) {
      this.branch = command;
      this.holder = holder;
      this.url = url;
   }

   public static final void onBannerClick(BannerClickListener listener, View view) {
      UnderWaterBannerComponent component = (UnderWaterBannerComponent) listener.holder;
      // buildRoute can give null here; the check then skips opening, but both tracking events
      // below are still logged.
      SmartRoute route = SmartRouter.buildRoute(component.context, listener.url);
      if (route != null) {
         route.open();
      }
      JSONObject params = new JSONObject();
      Object item = component.componentData.item;
      // Stays null when the feed item is not an Aweme, and is passed on as null to
      // appendCommerceParams.
      AwemeCommerceStruct struct = null;
      if (item instanceof Aweme) {
         struct = ((Aweme) item).getCommerceVideoAuthInfo();
      }
      AnoleComponentModel model = component.anoleModel;
      // Each event sits in its own try block, so a failure while building or logging the first
      // does not stop the second from being logged.
      try {
         BannerTracker.appendCommerceParams(struct, model, params);
         EventTracker.logEvent("user_traffic_other_click", params);
      } catch (Throwable e) {
         // tracking failures are ignored
      }
      try {
         JSONObject bannerParams = new JSONObject();
         bannerParams.put("under_water_status", component.getUnderWaterStatus());
         bannerParams.put("item_id", component.getItemId());
         EventTracker.logEvent("under_water_bottom_banner_click", bannerParams);
      } catch (Throwable e) {
         // tracking failures are ignored
      }
   }

   public static final void onSaveImageClick(BannerClickListener listener, View view) {
      // Below API 33 saving needs the storage permission first
      if (Build.VERSION.SDK_INT < 33
            && PermissionChecker.checkSelfPermission((Context) listener.holder, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
         // When the permission is denied (-1 is PERMISSION_DENIED), this asks for it and returns.
         // The listener is handed to PermissionResultListener, and no save starts on this click.
         PermissionRequester.requestPermissions(TuxDialogHelper.findActivity((Context) listener.holder),
               TokenCert.with("bpea-hybrid_webview_image_longpress_saveimages"),
               new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResultListener(listener));
         return;
      }
      Context context = (Context) listener.holder;
      String url = listener.url;
      // The save runs off the main thread. The continuation is then scheduled on
      // MAIN_THREAD_EXECUTOR with the holder context, so any UI work after the save runs on the UI
      // thread.
      TaskExecutor task = TaskExecutor.callInBackground(new SaveImageCallable(context, url, 3));
      Context resultContext = (Context) listener.holder;
      task.continueWith(new TaskContinuation(resultContext, 0), TaskExecutor.MAIN_THREAD_EXECUTOR, null);
   }

   @Override
   public final void onClick(View view) {
      // Any branch other than 0 or 1 falls to default and ignores the click.
      switch (this.branch) {
         case 0:
            onBannerClick(this, view);
            return;
         case 1:
            onSaveImageClick(this, view);
            return;
         default:
            return;
      }
   }
}
