/*
 * Formats a text resource through the AI kit resource service and can show it as a toast. Both
 * methods return quietly when the service or the activity is missing.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;

import java.util.Arrays;

public final class ResourceTextHelper {
   public static final String formatString(int resId, Object... args) {
      AIResourceService service = AIKitServiceLocator.getResourceService();
      // Returns null when no resource service is available. Otherwise the arguments are passed on
      // as a copied array.
      return service == null?null:service.formatText(AIConfigKey.TEXT, resId, Arrays.copyOf(args, args.length));
   }

   public static final void showToast(Activity activity, int resId, Object... args) {
      if(activity == null) {
         return;
      }
      String text = formatString(resId, Arrays.copyOf(args, args.length));
      // A null text, for example from a missing service, means no toast is shown.
      if(text != null) {
         ToastBuilder toast = new ToastBuilder(activity);
         toast.setMessage(text);
         toast.show();
      }
   }
}
