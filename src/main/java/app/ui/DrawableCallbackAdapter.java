/*
 * Lets a Drawable redraw the UI node it belongs to: invalidation forwards to invalidateView, while
 * schedule and unschedule requests do nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI;

public final class DrawableCallbackAdapter implements Drawable.Callback {
  public final SDUIBaseUI uiNode;

  public DrawableCallbackAdapter(SDUIBaseUI uiNode) {
    this.uiNode = uiNode;
  }

  @Override
  public final void invalidateDrawable(Drawable d) {
    this.uiNode.invalidateView();
  }

  @Override
  public final void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
  }

  @Override
  public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
  }
}
