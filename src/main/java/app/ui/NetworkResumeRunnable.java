/*
 * Rechecks Wi-Fi for the main activity assem inside a trace section: it stores whether Wi-Fi is
 * connected, notifies the assem, and tells the network task manager when Wi-Fi is down.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.ugc.aweme.main.assems.MainActivityBusinessAssem;

public final class NetworkResumeRunnable implements Runnable {
   public final MainActivityBusinessAssem assem;

   public NetworkResumeRunnable(MainActivityBusinessAssem assem) {
      this.assem = assem;
   }

   public final void checkNetwork() {
      try {
         // 1 is ConnectivityManager.TYPE_WIFI
         NetworkInfo info = ViewUtils5.getNetworkInfo((ConnectivityManager) this.assem.connectivityManager.getValue(), 1);
         // A missing NetworkInfo counts as disconnected.
         this.assem.wifiConnected = info != null && info.isConnected();
         this.assem.onNetworkStateChanged();
         if (!this.assem.wifiConnected) {
            NetworkTaskManager.INSTANCE.onWifiDisconnected();
            return;
         }
      } catch (Exception e) {
         // Any exception from the lookup or callbacks is logged, not rethrown.
         ViewUtils5.logException(e);
      }
   }

   @Override
   public void run() {
      TraceLogger.begin("MainActivityBusinessAssem@dc1b.networkResumeObservable$1$onChange$1");
      try {
         this.checkNetwork();
      } catch (Throwable e) {
         // Throwables the filter does not handle are rethrown, skipping TraceLogger.end; handled
         // ones still end the section.
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("MainActivityBusinessAssem@dc1b.networkResumeObservable$1$onChange$1");
   }
}
