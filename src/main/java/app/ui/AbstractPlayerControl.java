/*
 * Abstract base for PlayerControl2 players that gives many interface methods fixed answers (no-op,
 * 0, false or null) and leaves the rest, such as reset, seek, pause, resume and stop, to
 * subclasses. Methods marked final keep these answers for every subclass. getPlayerState wraps
 * this instance in a fresh PlayerSnapshotImpl. release removes the instance from the shared
 * PlayerRegistry2.INSTANCE.
 */
package app.ui;

import android.view.Surface;
import android.view.SurfaceControl;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class AbstractPlayerControl implements PlayerControl2 {

  public PlayerOptions3 source;

  /**
   * Each call builds a new snapshot around this player, so two calls return distinct objects.
   */
  @Override
  public final PlayerSnapshot getPlayerState() {
    return new PlayerSnapshotImpl(this);
  }

  /**
   * Not final, so a subclass that overrides release skips the registry removal unless it calls
   * super.release().
   */
  @Override
  public void release() {
    PlayerRegistry2.INSTANCE.unregister(this);
  }

  /**
   * Runs the command synchronously on the caller's thread and returns its result, with no executor
   * or locking.
   */
  @Override
  public Object execute(Command runnable) {
    return runnable.run();
  }

  @Override
  public final void setSurfaceControl(SurfaceControl surfaceControl, int width, int height) {
  }

  /**
   * Unlike the final stubs, this and the other non-final no-ops can be overridden by subclasses.
   */
  @Override
  public void setPositionCallback(PreRenderData callback) {
  }

  @Override
  public void addRenderCallback(PlayerEventListener13 listener) {
  }

  /**
   * Returns null rather than an empty list, so callers must null-check before iterating.
   */
  @Override
  public final List<String> getTrackNames() {
    return null;
  }

  @Override
  public final void prepare() {
  }

  @Override
  public final int getBufferedPercent(){
    return 0;
  }

  @Override
  public final boolean isRendering(){
    return false;
  }

  @Override
  public final void setOutputSurface(Surface surface) {
  }

  @Override
  public final void setSurfaceAt(long positionMs, Surface surface, boolean isKeyFrame) {
  }

  @Override
  public final void setHeader(String key, String value) {
  }

  @Override
  public final void setEncryptKey(String key) {
  }

  @Override
  public final void attachSurface(Surface surface) {
  }

  @Override
  public final int getPositionOffset(int position) {
    return 0;
  }

  @Override
  public void setNetworkListener(EventListener12 listener) {
  }

  @Override
  public final void setStreamListener(PlayHook listener) {
  }

  @Override
  public final void setAutoPlay(boolean playWhenReady) {
  }

  @Override
  public final void setStreamProperty(String key, boolean value) {
  }

  @Override
  public final void clearSurface() {
  }

  @Override
  public void removePlayerCallback(PlayerEventListener13 listener) {
  }

  @Override
  public void setMediaInfoListener(SimPlayer aVQoSMonitorMediaInfo) {
  }

  @Override
  public final void setLogger(MediaSource7 logger) {
  }

  /**
   * Returns 0 without reading the array or the length.
   */
  @Override
  public final int writeBuffer(int length, byte[] data) {
    return 0;
  }

  @Override
  public final void setFrameCallback(long indexInterval,SurfaceSetTask callback, ExecutorService executor,boolean enableWhileInactive) {
  }

  @Override
  public void setNetworkCallback(NetworkCallback callback) {
  }

  @Override
  public final int configure(AuxDuckingConfig config, AuxDuckingCallbackAdapter auxduckingcallbackadapter) {
    return 0;
  }

  @Override
  public final void setSurface5(Surface surface) {
  }

  /**
   * Returns null, and being final no subclass can supply a decoder here.
   */
  @Override
  public final MessageHandler6 getDecoder() {
    return null;
  }

  @Override
  public final void clearBuffer() {
  }

  @Override
  public final int getAudioDuckingDurationForLive(int durationSeconds) {
    return 0;
  }
}
