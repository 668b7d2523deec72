/*
 * Base type for playback handlers built on a TextStickerEditPresenter2; subclasses implement play,
 * pause, looping and seeking between two positions.
 */
package app.ui;

public abstract class AbstractPlaybackControls extends BaseTextHandler {
  public AbstractPlaybackControls(TextStickerEditPresenter2 presenter) {
    super(presenter);
  }

  public abstract void play();
  public abstract void pause();
  public abstract void setLooping(boolean loop);
  public abstract void seek(int from, int to);
}
