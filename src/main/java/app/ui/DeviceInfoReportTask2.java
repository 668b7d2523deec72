/*
 * Runnable singleton that builds one CoreFdmtDeviceInfoEvent, adds one parameter from each
 * provider in DeviceInfoProviderHolder.providers, and reports it inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.metric.event.CoreFdmtDeviceInfoEvent;
import com.ss.android.ugc.feed.platform.metric.event.IDeviceInfoEventParamProvider;

import java.util.Iterator;
import java.util.Set;

public final class DeviceInfoReportTask2 implements Runnable {
    public static final DeviceInfoReportTask2 INSTANCE;

    @Override
    public void run() {
        TraceLogger.begin("DeviceInfoManager@4d11.reportAsyncInternal$1");
          try {
              reportDeviceInfo();
          } catch (Throwable error) {
              // Ignorable throwables are swallowed so the trace section still closes; any other
              // throwable is rethrown and skips the closing call.
              if (!ExceptionFilter.isIgnorable(error)) {
                  throw error;
              }
          }

          TraceLogger.end("DeviceInfoManager@4d11.reportAsyncInternal$1");
    }

   public static void reportDeviceInfo() {
    MetricEvent event = new CoreFdmtDeviceInfoEvent();
     Iterator iterator = ((Set) DeviceInfoProviderHolder.providers.getValue()).iterator();

      while(iterator.hasNext()) {
          IDeviceInfoEventParamProvider provider = (IDeviceInfoEventParamProvider)iterator.next();
           EventParam param = provider.provide();
           event.getParams().add(param);
      }

      // Reported once, after the loop; with an empty provider set the event goes out with no
      // params added.
      event.report();
   }

static {
    INSTANCE = new DeviceInfoReportTask2();
  }
}
