/*
 * Value consumer that starts and binds the record service for a RecordServiceController, wrapped
 * in a trace section. The controller's serviceStarted flag gates the whole sequence, and the
 * service is addressed by an explicit component. A foreground or plain start comes first, then a
 * bind through the controller's lazily provided ServiceConnection. The bind result is stored back
 * in the flag.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import com.bytedance.android.livesdk.broadcast.record.service.LiveBroadcastRecordLiveService;

public final class LiveRecordStartTask<T> implements ValueConsumer {
  public static final LiveRecordStartTask INSTANCE = new LiveRecordStartTask();

  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("LiveRecordController@ca2e.startRecord$2");
    RecordServiceController sc = (RecordServiceController) obj;
    // A null controller is ignored. After a successful bind the flag is true, so repeat calls do
    // nothing.
    if (sc != null && !sc.serviceStarted.get()) {
      Context context = sc.context;
      Intent serviceIntent = new Intent();
      ComponentName component =
          new ComponentName(context, LiveBroadcastRecordLiveService.class);
      serviceIntent.setComponent(component);
      serviceIntent.putExtra("data", serviceIntent.getData());
      // API 26 and later start the service as a foreground service, and older versions use a plain
      // start.
      if (Build.VERSION.SDK_INT >= 26) {
        ServiceHelper.startForegroundService(
            sc.context,
            serviceIntent,
            new EncodedText(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+4DkP96fV6w6fcrExcn+YXOqZmheHHPQPaRO9z4rwt/wjDgsN9h",
                null));
      } else {
        CommonUtils.startService(sc.context, serviceIntent);
      }
      // The flag takes the bind result, so a failed bind leaves it false and the next call starts
      // and binds again.
      sc.serviceStarted.set(
          ServiceHelper.bindService(
              sc.context,
              serviceIntent,
              (ServiceConnection) sc.serviceConnection.getValue(),
              1,
              new EncodedText(
                  "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+4DkP96fV6w6fcrExcn+YXOqZmheHHPQPaRO9z4rwt/wjDgsN9h",
                  null)));
    }
    TraceLogger.end("LiveRecordController@ca2e.startRecord$2");
  }
}
