/*
 * Wraps a player view and applies SurfaceView workarounds. The constructor attaches a
 * SurfaceViewHelper on API 29 when the proxy flag is set, and forces a software layer on listed
 * hardware models. resetTranslation shifts the view's parent by a screen-height multiple. Scaling
 * and display-mode calls reach the view only when it is a VideoRenderView; otherwise they do
 * nothing.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.workaround.SurfaceViewAndroid10Workaround;

public final class PreviewViewWrapper
{
  public View view;
  public final boolean fixedTransform;
  /**
   * Stays null unless the constructor's three conditions hold, in which case setSuppressed does
   * nothing.
   */
  public SurfaceViewHelper surfaceHelper;

  public final void resetTranslation()
  {
    // When the workaround turns off translation logic, the parent keeps its current position.
    if (SurfaceViewAndroid10Workaround.INSTANCE.removeTransLogic()) {
      return;
    }
    if (this.view instanceof SurfaceView && this.view.getParent() instanceof ViewGroup)
    {
          int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
          View view = (View) this.view.getParent();
          view.getTranslationX();
          // Passes five screen heights as the offset; for example, a 2400-pixel screen gives
          // 12000.
          ViewUtils5.translateView((ViewGroup)this.view.getParent(), heightPixels * 5.0F);
          View view2 = (View) this.view.getParent();
          view2.getTranslationX();
    }
  }
  
  public final void updateLayoutParams(ViewGroup.LayoutParams layoutParams)
  {
    // Skips the update only when width and height are both zero, so 0×0 is ignored but 0×300 is
    // applied.
    if ((this.view.getContext() == null)||((layoutParams.height == 0)&&(layoutParams.width == 0))) {
      return;
    }
    ViewUtils5.applyLayoutParamsIfChanged(this.view, layoutParams);
  }
  
  public PreviewViewWrapper(View paramView, boolean paramBoolean)
  {
    view = paramView;
    fixedTransform = paramBoolean;
    SurfaceViewAndroid10Workaround surfaceviewandroid10workaround = SurfaceViewAndroid10Workaround.INSTANCE;
    // All three must hold: the proxy flag, API level 29 and a SurfaceView.
    if ((surfaceviewandroid10workaround.isProxyPreviewPositionChangeListenerOfSurfaceView()) && (Build.VERSION.SDK_INT == 29) && ((this.view instanceof SurfaceView)))
    {
      surfaceHelper = new SurfaceViewHelper();
      SurfaceViewHelper localSurfaceViewHelper = surfaceHelper;
      if (localSurfaceViewHelper != null) {
        localSurfaceViewHelper.attach((SurfaceView)this.view);
      }
    }
    if (surfaceviewandroid10workaround.isHardWareBlockModels()) {
      // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which turns off hardware layering for this view.
      this.view.setLayerType(1, null);
    }
  }
  
  public final VideoRenderView getVideoRenderView()
  {
    View localview = this.view;
    // Null for any other view type, which makes setDisplayMode and setTargetScale do nothing.
    if ((localview instanceof VideoRenderView)) {
      return (VideoRenderView)localview;
    }
    return null;
  }
  
  public static void setDisplayMode(PreviewViewWrapper wrapper, int paramInt)
  {
    VideoRenderView videoRenderView = wrapper.getVideoRenderView();
    if (videoRenderView != null) {
      // The mode is passed with an empty string as its second argument.
      videoRenderView.setDisplayMode(paramInt, "");
    }
  }
  
  public final void setSuppressed(boolean paramBoolean)
  {
    SurfaceViewHelper localSurfaceViewHelper = surfaceHelper;
    // Only takes effect after the helper has attached, so a flag set before that is lost.
    if ((localSurfaceViewHelper != null) && (localSurfaceViewHelper.attached)) {
      localSurfaceViewHelper.suppressed = paramBoolean;
    }
  }
  
  public final void setTargetScale(float paramFloat)
  {
    VideoRenderView videoRenderView = getVideoRenderView();
    if (videoRenderView != null) {
      videoRenderView.setTargetScaleResolution(paramFloat);
    }
  }
}
