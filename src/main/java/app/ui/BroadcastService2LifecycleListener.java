/*
 * Passes app background and foreground events on to a BgVideoBroadcastService2. It flips the
 * service's isInBackground flag and refreshes its notification. For float-window sessions it also
 * starts the background sound on leaving and releases the SoundPool on return.
 */
package app.ui;

import android.content.Context;
import android.media.SoundPool;

import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService2;

public final class BroadcastService2LifecycleListener
  implements AppLifecycleCallback
{
  public final BgVideoBroadcastService2 service;
  
  public BroadcastService2LifecycleListener(BgVideoBroadcastService2 paramBgVideoBroadcastService2)
  {
    this.service = paramBgVideoBroadcastService2;
  }
  
  public final void onEnterBackground(Context paramContext)
  {
    // Logs the previous flag value before it is overwritten.
    Logger.logInfo("BgVideoBroadcastService2", StringBuilderCache.release(StringBuilderCache.obtain().append("onEnterBackground isInBackground=").append(this.service.isInBackground)));
    this.service.isInBackground = true;
    this.service.updateNotification();
    if (BgVideoBroadcastService2.isFloatWindowStart) {
      this.service.startBackgroundSound();
    }
  }
  
  public final void onEnterForeground(Context paramContext)
  {
    this.service.isInBackground = false;
    // State is refreshed before the notification update, so the notification shows the new state.
    this.service.refreshState();
    this.service.updateNotification();
    if (BgVideoBroadcastService2.isFloatWindowStart)
    {
      BgVideoBroadcastService2 localBgVideoBroadcastService2 = this.service;
      Logger.logInfo("BgVideoBroadcastService2", "stopSoundPool");
      SoundPool localSoundPool = localBgVideoBroadcastService2.soundPool;
      if (localSoundPool != null) {
        localSoundPool.release();
      }
      // Cleared after release so the service no longer holds a released pool.
      localBgVideoBroadcastService2.soundPool = null;
    }
  }
}
