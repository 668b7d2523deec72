/*
 * Receives broadcasts and reports those outside a whitelist when reporting is enabled. It handles
 * connectivity changes and turns PowerMonitor actions into native calls, throttled to one per 10
 * seconds in each direction.
 */
package app.ui;

import J.N;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ttnet.org.chromium.base.PowerMonitor;

public final class PowerStateReceiver
  extends BroadcastReceiver
{
  public static void dispatchAction(Intent paramIntent)
  {
    long l1 = System.currentTimeMillis();
    String action = paramIntent.getAction();
    // Repeated events within 10 seconds are ignored
    if ((!action.equals(PowerMonitor.LJ)) && (!action.equals(PowerMonitor.LJI)))
    {
      if ((action.equals(PowerMonitor.LJFF)) || (action.equals(PowerMonitor.LJII)))
      {
        // The timestamp is updated even when the call is skipped, so a steady stream of events
        // keeps suppressing. For example, if the call fires at 0 ms, events at 5000 ms and 12000
        // ms see gaps of 5000 and 7000 and are both skipped.
        long l2 = PowerMonitor.LJIIJ;
        PowerMonitor.LJIIJ = l1;
        if (l1 - l2 > 10000L) {
          N.MBffe1lF();
        }
      }
      return;
    }
    // LJ and LJI share the LJIIIZ timestamp and N.MyS7kauI; this is kept apart from the LJIIJ
    // timestamp used above.
    long l2 = PowerMonitor.LJIIIZ;
    PowerMonitor.LJIIIZ = l1;
    if (l1 - l2 > 10000L) {
      N.MyS7kauI();
    }
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if ((!ActivityTracker.isLoggingDisabled) && (paramIntent != null) && (!BroadcastWhitelist.BROADCAST_ACTION_WHITE_LIST.contains(paramIntent.getAction())) && (BroadcastWhitelist.isEnabled("onBroadcastReceiverReceive"))) {
      ReceiverReporter.report();
    }
    // Connectivity changes are handled here and then still passed on to dispatchAction.
    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(paramIntent.getAction())) {
      ConnectivityChangeHandler.handle();
    }
    dispatchAction(paramIntent);
  }
}
