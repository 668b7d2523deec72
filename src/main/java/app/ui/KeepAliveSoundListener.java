/*
 * Once a SoundPool sample has loaded for a BroadcastKeepAliveService, plays it in an endless loop
 * and requests audio focus for the playing stream. The focus holder is built around the pool and
 * the stream id, and it is stored on the service whether or not focus was granted. A failed load
 * clears soundLoaded, and a failed play stops before any focus request.
 */
package app.ui;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.bytedance.android.livesdk.broadcast.notification.BroadcastKeepAliveService;

public final class KeepAliveSoundListener
  implements SoundPool.OnLoadCompleteListener
{
  public final int soundId;
  public final BroadcastKeepAliveService service;
  public final SoundPool pool;
  
  public KeepAliveSoundListener(int paramInt, BroadcastKeepAliveService paramBroadcastKeepAliveService, SoundPool paramSoundPool)
  {
    this.soundId = paramInt;
    this.service = paramBroadcastKeepAliveService;
    this.pool = paramSoundPool;
  }
  
  public final void onLoadComplete(SoundPool paramSoundPool, int paramInt1, int paramInt2)
  {
    if (paramInt2 != 0)
    {
      this.service.soundLoaded = false;
      return;
    }
    int streamId = paramSoundPool.play(this.soundId, 1.0F, 1.0F, 1, -1, 1.0F);
    // SoundPool.play returns 0 when playback did not start, so no focus is requested.
    if (streamId == 0) {
      return;
    }
    BroadcastKeepAliveService localService = this.service;
    KeepAliveAudioFocus localKeepAliveAudioFocus = new KeepAliveAudioFocus(localService, this.pool, streamId);
    // Also kept on the holder, because the API 26 path reads it back from there.
    AudioManager localAudioManager = localKeepAliveAudioFocus.audioManager = (AudioManager)ViewUtils.getSystemService(localService, "audio");
    if (Build.VERSION.SDK_INT >= 26)
    {
      // Requests AUDIOFOCUS_GAIN for media usage with music content and accepts a delayed gain, so
      // a later grant arrives through focusListener.
      AudioFocusRequest localRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build()).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(localKeepAliveAudioFocus.focusListener).build();
      boolean granted = false;
      AudioManager focusManager = localKeepAliveAudioFocus.audioManager;
      if (focusManager != null)
      {
        Integer result = ViewUtils.requestAudioFocus(focusManager, localRequest);
        // Only AUDIOFOCUS_REQUEST_GRANTED (1) counts. A delayed or failed result, or a null
        // manager, leaves focusGranted false.
        if ((result != null) && (result.intValue() == 1)) {
          granted = true;
        }
      }
      localKeepAliveAudioFocus.focusGranted = granted;
    }
    else
    {
      // Before API 26, focus is requested on STREAM_MUSIC (3) with AUDIOFOCUS_GAIN (1).
      Integer result = ViewUtils.requestAudioFocusLegacy(localAudioManager, localKeepAliveAudioFocus.focusListener, 3, 1);
      localKeepAliveAudioFocus.focusGranted = (result != null) && (result.intValue() == 1);
    }
    localService.keepAliveAudioFocus = localKeepAliveAudioFocus;
  }
}
