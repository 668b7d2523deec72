/*
 * Player view provider that MusicVideoCellHolder.setPlaying installs as the event listener. It
 * points the player at the holder's videoContainer, always reports ready, and ignores attach and
 * detach.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerHostNoSurfaceAlt implements PlayerViewProvider {
  public final MusicVideoCellHolder holder;
  public PlayerHostNoSurfaceAlt(MusicVideoCellHolder holder) {
    this.holder = holder;
  }
  @Override
  public final void onPlayerAttached() {
  }

  @Override
  public final void onPlayerDetached() {
  }

  @Override
  public final Surface getSurface() {
    return null;
  }

  @Override
  public final CustomSurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
    return null;
  }

  /**
   * May return null if the holder's item view has no video container.
   */
  @Override
  public final FrameLayout getPlayViewContainer() {
    return this.holder.videoContainer;
  }

  @Override
  public final boolean isHostReady() {
    return true;
  }

  @Override
  public final HashMap getParams() {
    return new HashMap();
  }
}
