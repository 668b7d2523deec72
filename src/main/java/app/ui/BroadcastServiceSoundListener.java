/*
 * Once a sample has loaded, plays it in an endless loop on a BgVideoBroadcastService's SoundPool;
 * if loading failed, clears the service's whiteNoiseLoaded flag instead.
 */
package app.ui;

import android.media.SoundPool;

import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService;

public final class BroadcastServiceSoundListener
  implements SoundPool.OnLoadCompleteListener
{
  public final int soundId;
  public final BgVideoBroadcastService service;
  
  public BroadcastServiceSoundListener(int paramInt, BgVideoBroadcastService paramBgVideoBroadcastService)
  {
    this.soundId = paramInt;
    this.service = paramBgVideoBroadcastService;
  }
  
  public final void onLoadComplete(SoundPool paramSoundPool, int paramInt1, int paramInt2)
  {
    Logger.logInfo("BgVideoBroadcastService", StringBuilderCache.release(StringBuilderCache.obtain().append(paramSoundPool).append(",  sampleId=").append(paramInt1).append(", status=").append(paramInt2)));
    // A non-zero status means the sample failed to load.
    if (paramInt2 != 0)
    {
      this.service.whiteNoiseLoaded = false;
      return;
    }
    // Plays the id given at construction rather than sampleId. A loop value of -1 repeats forever,
    // here at full volume and normal rate.
    paramSoundPool.play(this.soundId, 1.0F, 1.0F, 1, -1, 1.0F);
  }
}
