/*
 * Base class for strategies that size a live video container. Subclasses adjust FrameLayout params
 * through the abstract hooks, and the shared public fields carry mode flags that both fitVideo and
 * the subclass getters read. In fullscreen, forced-fullscreen or float mode, fitVideo stretches
 * the container to fill its parent. For a portrait video whose aspect is shorter than the
 * container's, it instead shrinks the container height to match the video, records the new size in
 * sizeOverride and calls onChange. setVideoSize writes sizeOverride directly.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.Unit;

public abstract class LiveLayoutStrategy {
  public int layoutType = 2;

  public boolean fullscreen;
  public boolean forceFit;
  public Integer gravityOverride;
  public Pair<Integer, Integer> sizeOverride;
  public String scaleMode;

  public boolean floatMode;
  public boolean forceFullScreen;

    public abstract void applyLayout(ViewGroup container, int videoWidth, int videoHeight);

    public abstract void resetLayoutParams(ViewGroup.LayoutParams lp);

    public abstract void applyLayoutParams(
            ViewGroup.LayoutParams lp, ViewGroup container, int videoWidth, int videoHeight);


    public abstract Pair<Integer, Integer> getSizeOverride();

    public abstract Integer getFitGravity();

    public abstract Integer getGravityOverride();

  public abstract boolean isAudienceLayout();

  public void setVideoSize(int width, int height) {
    sizeOverride = new Pair<>(width, height);
  }

  public final void fitVideo(
          kotlin.jvm.functions.Function0<Boolean> isFullScreen,
          ViewGroup container,
          int videoWidth,
          int videoHeight,
          kotlin.jvm.functions.Function0<Unit> onChange) {
    // A video reported as exactly 9 by 16 returns before anything else, so isFullScreen is not
    // even invoked.
    if (videoWidth == 9 && videoHeight == 16) {
        return;
    } else if (isFullScreen.invoke() || forceFullScreen || floatMode) {
      // The fill branch neither updates sizeOverride nor calls onChange.
      if (container != null) {
          ViewGroup.LayoutParams lp = container.getLayoutParams();
          if (lp != null) {
              // 直接充满屏幕
              lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
              lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
              ViewUtils5.setLayoutParams(lp, container);
          }
      }
      return;
    }
    if (!(container != null)) {
        return;
    }
    ViewGroup.LayoutParams lp = container.getLayoutParams();
    if (!(lp instanceof FrameLayout.LayoutParams)) {
        return;
    }
    FrameLayout.LayoutParams baseLp = (FrameLayout.LayoutParams) lp;
    if (!(baseLp != null)) {
        return;
    }
    int containerWidth = container.getWidth();
    int containerHeight = container.getHeight();
    // Zero sizes, such as a container that has not been laid out yet, and landscape videos wider
    // than they are tall leave the layout alone.
    if (!(videoHeight > 0
            && videoWidth > 0
            && containerWidth > 0
            && containerHeight > 0
            && videoWidth <= videoHeight)) {
        return;
    }
    // Example: a 720x1280 video in a 1080x2400 container gives scale 1.78 and parentRatio 2.22.
    // Since scale is smaller, height becomes 1080*1.78 = 1920 and sizeOverride becomes (1080,
    // 1920). If scale is not smaller, nothing changes and onChange is not called.
    float scale = (float) videoHeight / (float) videoWidth;
    float parentRatio = (float) containerHeight / (float) containerWidth;
    if (!(scale < parentRatio)) {
        return;
    }

    baseLp.height = (int) ((float) containerWidth * scale);

    Integer ve = getFitGravity();
    if (ve != null) {
        baseLp.gravity = ve;
    }
    ViewUtils5.setLayoutParams(baseLp, container);
    sizeOverride = new Pair<>(containerWidth, baseLp.height);
    onChange.invoke();
  }
}
