/*
 * Hands a URL to the action handler service, using the activity as the context, with trace begin
 * and end markers around the call. If the throwable is ignorable, it is swallowed and the end
 * marker still runs. Any other throwable is rethrown before the end marker is reached.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import androidx.fragment.app.FragmentActivity;

public final class ActionHandlerRunnable implements Runnable {
   public final Context $context;
   public final String $url;

   public ActionHandlerRunnable(FragmentActivity activity, String url) {
      this.$context = activity;
      this.$url = url;
   }

   @Override
   public final void run() {
      TraceLogger.begin("AudienceCustomizedPerksCard@f7b1.onReceiveJsEvent$1$1$1");

      try {
         ServiceLocator26.getService(IActionHandlerService.class).handle(this.$context, this.$url);
      } catch (Throwable throwable) {
         if (!ExceptionFilter.isIgnorable(throwable)) {
            throw throwable;
         }
      }

      TraceLogger.end("AudienceCustomizedPerksCard@f7b1.onReceiveJsEvent$1$1$1");
   }
}
