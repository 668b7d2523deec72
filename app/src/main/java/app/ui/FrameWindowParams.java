/*
 * Exposes a window's start and end, a margin and a float frame interval.
 */
package app.ui;

public interface FrameWindowParams {
  int getWindowStart();

  int getWindowEnd();

  int getMargin();

  float getFrameInterval();
}
