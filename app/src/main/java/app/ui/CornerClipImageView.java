/*
 * Draws an image view's content through a rounded-rectangle clip whose corner radius is a public
 * field, and hands any runtime failure during drawing to a crash checker before rethrowing it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class CornerClipImageView extends AppCompatImageView {

  public CornerClipImageView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr
  ) {
    super(context, attrs, defStyleAttr);
  }

  public float renderRadius;
  public final Path clipPath = new Path();
  public final RectF bounds = new RectF();
  /**
   * Per-side insets, in left, top, right, bottom order, that are subtracted from the view's edges.
   * All are zero, so the clip covers the whole view.
   */
  public final float[] cornerRadii = new float[]{0f, 0f, 0f, 0f};

  public final void setRenderRadius(float radius) {
    renderRadius = radius;
  }

  public final void drawClipped(Canvas canvas) {
    // The path is cleared each frame so shapes from earlier draws do not pile up. With the default
    // radius of 0 the clip is a plain rectangle, and a new radius is read on the next draw.
    clipPath.reset();
    bounds.set(
        cornerRadii[0],
        cornerRadii[1],
        getWidth() - cornerRadii[2],
        getHeight() - cornerRadii[3]
    );
    clipPath.addRoundRect(
        bounds,
        renderRadius,
        renderRadius,
        Path.Direction.CW
    );
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ViewCleaner.clean(this);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    try {
      drawClipped(canvas);
    } catch (RuntimeException e) {
      BitmapCrashChecker.doCheck(e, this);
      throw e;
    }
  }
}
