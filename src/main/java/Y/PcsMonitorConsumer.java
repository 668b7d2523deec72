/*
 * Acts as a callback that reports the outcome of an API call to ApiRequestHelper: accept sends the
 * incoming value to the success report or the error report, depending on the dispatchType fixed at
 * construction. The fields hold the monitor, api name, path, extras map and enable flag captured
 * when the callback is built, and each static handler casts them back to their typed forms between
 * TraceLogger begin and end calls.
 */
package Y;

import X.ApiInfo;
import X.ApiRequestHelper;
import X.Consumer2;
import X.TraceLogger;

import java.util.Map;

public class PcsMonitorConsumer implements Consumer2 {
   public Object monitor;
   public String apiName;
   public String pcsPath;
   public Object extras;
   public boolean isEnabled;

   public final int dispatchType;


    public PcsMonitorConsumer(ApiInfo monitor, String apiName, String pcsPath, Map extras, boolean isEnabled, int dispatchType) {
      this.dispatchType = dispatchType;
      this.monitor = monitor;
      this.apiName = apiName;
      this.pcsPath = pcsPath;
      this.extras = extras;
      this.isEnabled = isEnabled;
   }

   @Override
   public final void accept(Object response) {
      int type = this.dispatchType;
      // Type 1 treats the incoming value as a Throwable for the error report; any type other than
      // 0 or 1 does nothing.
      if (type == 1) {
         handleMonitorError((PcsMonitorConsumer) this, response);
         return;
      }
      if (type == 0) {
         handleMonitorSuccess((PcsMonitorConsumer) this, response);
      }
   }

   public static final void handleMonitorSuccess(PcsMonitorConsumer consumer, Object data) {
      TraceLogger.begin("PcsMonitor@2ed9.monitorPcsApi$2");
      // Success is reported only when enabled, whereas the error path always calls reportError and
      // passes the flag along instead.
      if (consumer.isEnabled) {
         ApiRequestHelper.reportSuccess((ApiInfo) consumer.monitor, consumer.apiName, consumer.pcsPath, (Map) consumer.extras);
      }
      TraceLogger.end("PcsMonitor@2ed9.monitorPcsApi$2");
   }

   public static final void handleMonitorError(PcsMonitorConsumer consumer, Object it) {
      TraceLogger.begin("PcsMonitor@2ed9.monitorPcsApi$4");
      ApiRequestHelper.reportError((ApiInfo) consumer.monitor, consumer.apiName, consumer.pcsPath, (Throwable) it, (Map) consumer.extras, consumer.isEnabled);
      TraceLogger.end("PcsMonitor@2ed9.monitorPcsApi$4");
   }
}
