/*
 * Connection passed to bindService when restarting the process. On connect, it only records the
 * call, with its arguments and signature, through ApiHookTracker. The binder is not kept, and
 * disconnection does nothing.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class RestartServiceConnection implements ServiceConnection {
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    new ApiHookTracker().trackInvoke(11064, "com/ss/android/ugc/aweme/memory/kill/LowMemoryAppKillSelf$2", "onServiceConnected", this, new Object[]{
      name,
      binder
    }, "void", new ExtraInfo9(false, "(Landroid/content/ComponentName;Landroid/os/IBinder;)V",
        new CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetbpDcxXxUdXNeNkN5BEPguyIxtfcazO1Qy7Xpjzgs", null)));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
  }
}
