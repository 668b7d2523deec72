/*
 * Wraps another PlayerControl2, forwarding lifecycle, source, listener and query calls to it while
 * answering the rest itself with no-ops, 0, false or null. An optional LivePhotoPlayTimer, set
 * through the public livePhotoTimer field, takes over pause and resume: a running timer is paused
 * instead of the player, and a paused timer with time left is restarted instead. release, reset,
 * both stop overloads and setPlayerVideo forward first and then cancel the timer.
 */
package app.ui;

import Y.TimerRunnable;

import android.view.Surface;
import android.view.SurfaceControl;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class PlayerDelegate3 implements PlayerControl2 {
  /**
   * Set once in the constructor and never null-checked, so a null argument makes every forwarding
   * method throw NullPointerException.
   */
  public final PlayerControl2 delegate;
  public PlayerDelegate3(PlayerControl2 playerControl) {
    this.delegate = playerControl;
  }

  /**
   * Not forwarded: clearBuffer and clearSurface never reach the wrapped player.
   */
  @Override
  public void clearBuffer() {
  }

  @Override
  public void clearSurface() {
  }

  /**
   * Forwards first, then cancels the timer; the field stays set, so pause and resume still inspect
   * the cancelled timer.
   */
  @Override
  public final void release() {
    this.delegate.release();
    LivePhotoPlayTimer timer = this.livePhotoTimer;
    if (timer != null) {
      timer.cancel();
    }

  }

  @Override
  public void reset() {
    delegate.reset();
    LivePhotoPlayTimer timer = this.livePhotoTimer;
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void stop() {
    delegate.stop();
    LivePhotoPlayTimer timer = this.livePhotoTimer;
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void stop(String reason) {
    delegate.stop(reason);
    LivePhotoPlayTimer timer = this.livePhotoTimer;
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void seek(float seekTime) {
    delegate.seek(seekTime);
  }

  /**
   * Runs the command on the caller's thread instead of forwarding it to the wrapped player.
   */
  @Override
  public <T> T execute(Command<T> runnable) {
    return runnable.run();
  }

  @Override
  public void setPlayerConfig(PlayerVideo video) {
    delegate.setPlayerConfig(video);
  }

  /**
   * A new video cancels any live-photo timer, whereas setPlayerConfig forwards without touching
   * it.
   */
  @Override
  public void setPlayerVideo(PlayerVideo videoInfo) {
   delegate.setPlayerVideo(videoInfo);
   LivePhotoPlayTimer timer = this.livePhotoTimer;
   if(timer!=null){
    timer.cancel();
   }
  }

  @Override
  public void setViewProvider(PlayerViewProvider playerViewProvider) {
    delegate.setViewProvider(playerViewProvider);
  }

  @Override
  @StrategyMarker
  public void setUrlList(String key, List<PlayerVideo> urlList) {
    delegate.setUrlList(key, urlList);
  }

  /**
   * Surface setters, stream listener, auto-play, headers, key, stream property and logger are all
   * dropped instead of forwarded.
   */
  @Override
  public void setSurfaceControl(SurfaceControl surfaceControl, int width, int height) {
  }

  @Override
  public PlayInfoView getPlayInfo() {
    return delegate.getPlayInfo();
  }

  @Override
  public void removeEventListener(PlayerViewProvider listener) {
    delegate.removeEventListener(listener);
  }

  @Override
  @StrategyMarker
  public SimPlayer getMediaInfo() {
    return delegate.getMediaInfo();
  }

  @Override
  public void setPositionCallback(PreRenderData callback) {
    delegate.setPositionCallback(callback);
  }

  /**
   * Does nothing, so prepare on this wrapper never reaches the wrapped player.
   */
  @Override
  public void prepare() {
  }

  @Override
  public PoolObserver getDisplayInfo() {
    return delegate.getDisplayInfo();
  }

  @Override
  @StrategyMarker
  public void addPlayerCallback(PlayerEventListener13 listener) {
    delegate.addPlayerCallback(listener);
  }

  @Override
  public void removePlayerCallback(PlayerEventListener13 listener) {
    delegate.removePlayerCallback(listener);
  }
  /**
   * When non-null, this timer intercepts pause and resume; it is assigned from outside, as no code
   * here sets it.
   */
  public LivePhotoPlayTimer livePhotoTimer;


  // While the live-photo timer is running, pausing stops the timer instead of the player.
  @Override
  public final void pause() {
    LivePhotoPlayTimer timer = livePhotoTimer;
    // Only a running timer intercepts; with no timer, or a stopped one, the wrapped player pauses.
    if (timer != null && timer.running) {
      if (timer.running) {
        timer.running = false;
        // Removing the posted finish callback keeps it from firing while paused.
        timer.handler.removeCallbacks(timer.finishRunnable);
        long now = System.currentTimeMillis();
        // Subtracts the run time from the budget: remainingMillis 3000 with startMillis 1000 ms
        // ago leaves 2000.
        timer.remainingMillis -= now - timer.startMillis;
      }
      // Returns without pausing the wrapped player; only the timer pauses.
      return;
    }
    delegate.pause();
  }

  // A paused live-photo timer with time left is resumed instead of the player.
  @Override
  public final void resume() {
    LivePhotoPlayTimer timer = livePhotoTimer;
    // Only a paused timer with time left intercepts; a null timer, a running one or an exhausted
    // budget lets the wrapped player resume.
    if (timer != null && !timer.running && timer.remainingMillis > 0L) {
      if (!timer.running) {
        timer.running = true;
        if (timer.remainingMillis > 0L) {
          // Resetting startMillis makes the next pause subtract only time since this resume.
          timer.startMillis = System.currentTimeMillis();
          BPEAHandler handler = timer.handler;
          TimerRunnable finishRunnable = timer.finishRunnable;
          // Reposts the finish callback for just the remaining time, e.g. 2000 ms after the pause
          // above.
          HandlerUtils.postDelayed(timer.remainingMillis, handler, finishRunnable);
          return;
        }
        timer.finishRunnable.run();
      }
      return;
    }
    delegate.resume();;
  }

  @Override
  public void setStreamListener(PlayHook listener) {
  }

  @Override
  @StrategyMarker
  public void setPlayUrl(String videoId) {
    delegate.setPlayUrl(videoId);
  }

  @Override
  public void setEventListener(PlayerViewProvider listener) {
    delegate.setEventListener(listener);
  }

  @Override
  public void setLoop(boolean isLoop) {
    delegate.setLoop(isLoop);
  }

  @Override
  public void setSpeed(float playbackRate) {
    delegate.setSpeed(playbackRate);
  }

  @Override
  public void setOptions(CacheListener3 options) {
    delegate.setOptions(options);
  }

  /**
   * Returns 0 without consulting the wrapped player, as do configure, writeBuffer,
   * getAudioDuckingDurationForLive and getBufferedPercent.
   */
  @Override
  public int getPositionOffset(int position) {
    return 0;
  }

  @Override
  public int configure(AuxDuckingConfig config, AuxDuckingCallbackAdapter auxduckingcallbackadapter) {
    return 0;
  }

  @Override
  public void setAutoPlay(boolean playWhenReady) {
  }

  @Override
  public void addRenderCallback(PlayerEventListener13 listener) {
    delegate.addRenderCallback(listener);
  }

  @Override
  public void setHeader(String key, String value) {
  }

  @Override
  public void setEncryptKey(String key) {
  }

  @Override
  public void setStreamProperty(String key, boolean value) {
  }

  @Override
  public void setLogger(MediaSource7 logger) {
  }

  @Override
  public PlayState8 getPlayState() {
    return delegate.getPlayState();
  }

  /**
   * Returns null instead of a snapshot, unlike AbstractPlayerControl which builds one each call.
   */
  @Override
  public PlayerSnapshot getPlayerState() {
    return null;
  }

  @Override
  public void setFrameCallback(long indexInterval, SurfaceSetTask callback, ExecutorService executor, boolean enableWhileInactive) {
  }

  @Override
  public void setSurfaceAt(long positionMs, Surface surface, boolean isKeyFrame) {
  }

  @Override
  public void setOutputSurface(Surface surface) {
  }

  @Override
  @StrategyMarker
  public MessageListener11 getRenderer() {
    return delegate.getRenderer();
  }

  @Override
  public void attachSurface(Surface surface) {
  }

  @Override
  public void setSurface5(Surface surface) {
  }

  @Override
  public void setMuted(boolean isMuted) {
    delegate.setMuted(isMuted);
  }

  @Override
  public int writeBuffer(int length, byte[] data) {
    return 0;
  }

  @Override
  public void setNetworkListener(EventListener12 listener) {
    delegate.setNetworkListener(listener);
  }

  /**
   * Returns null without asking the wrapped player, as getTrackNames also does.
   */
  @Override
  public MessageHandler6 getDecoder() {
    return null;
  }

  @Override
  public void setMediaInfoListener(SimPlayer aVQoSMonitorMediaInfo) {
    delegate.setMediaInfoListener(aVQoSMonitorMediaInfo);
  }

  @Override
  public List<String> getTrackNames() {
    return null;
  }

  @Override
  public void setNetworkCallback(NetworkCallback callback) {
    delegate.setNetworkCallback(callback);
  }

  @Override
  public int getAudioDuckingDurationForLive(int durationSeconds) {
    return 0;
  }

  @Override
  public int getBufferedPercent() {
    return 0;
  }

  @Override
  public boolean isRendering() {
    // Reports false regardless of the wrapped player's rendering.
    return false;
  }
}
