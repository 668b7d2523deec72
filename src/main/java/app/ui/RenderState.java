/*
 * Mutable bag of render inputs. frameTime and flags start at zero, and changeSet is final, so it
 * is never replaced.
 */
package app.ui;

public final class RenderState {
  public AvatarResult surface;
  public CanvasHolder canvas;
  public PointerDensityScope pointerDensity;
  public long frameTime = 0L;
  public int flags = 0;
  public final ChangeSet changeSet = new ChangeSet();
}
