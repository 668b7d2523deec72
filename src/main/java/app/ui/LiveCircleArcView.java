/*
 * Draws a gradient-stroked arc inside the padded area, sweeping from startPointAngle to
 * endPointAngle degrees, with both gradient colours taken from theme attributes. onMeasure fits
 * the arc's oval to the padded box, and the angle setters trigger a redraw.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R.styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveCircleArcView extends View {
  public final RectF arcBounds = new RectF();
  public Paint arcPaint;
  public float startPointAngle;
  /**
   * Angles follow Canvas.drawArc: 0 is at three o'clock and angles increase clockwise, so the
   * default 0 to 180 draws the lower half.
   */
  public float endPointAngle = 180f;
  public float strokeWidth;

  public LiveCircleArcView(final Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    TypedArray typedArray = context.obtainStyledAttributes(
      attrs,
      styleable.LiveCircleView
    );
    float mStrokeWidth =
      typedArray.getDimension(
        styleable.LiveCircleView_live_strokeWidth,
        ScreenUtils10.dpToPx(2f, context)
      );
    strokeWidth = mStrokeWidth;
    typedArray.recycle();
    int startColor = ThemeUtils2.getColorAttr(R.attr.c6b, getContext());
    int endColor = ThemeUtils2.getColorAttr(R.attr.c6a, getContext());
    // The gradient spans a fixed 100 px diagonal and mirrors beyond it. On a 300 x 300 view the
    // colours run start, end, start, end along the diagonal rather than scaling to the view.
    LinearGradient linearGradient = new LinearGradient(
      0,
      0,
      100,
      100,
      startColor,
      endColor,
      Shader.TileMode.MIRROR
    );
    Paint paint = new Paint();
    paint.setShader(linearGradient);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(mStrokeWidth);
    arcPaint = paint;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint paint = arcPaint;
    if (paint != null) {
      // With useCenter false, only the curved stroke is drawn, with no lines to the centre.
      canvas.drawArc(
        arcBounds,
        startPointAngle,
        endPointAngle - startPointAngle,
        false,
        paint
      );
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Strokes are centred on the oval, so half the stroke width extends into the padding.
    arcBounds.set(
      (float) getPaddingLeft(),
      (float) getPaddingTop(),
      (float) getMeasuredWidth() - getPaddingRight(),
      (float) getMeasuredHeight() - getPaddingBottom()
    );
  }

  public final void setStartPointAngle(float startPointAngle) {
    this.startPointAngle = startPointAngle;
    invalidate();
  }

  public final void setEndPointAngle(float endPointAngle) {
    this.endPointAngle = endPointAngle;
    invalidate();
  }

  /**
   * Changes the paint without invalidating, so the new width shows on the next redraw.
   */
  public final void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
    Paint paint = arcPaint;
    if (paint != null) {
      paint.setStrokeWidth(strokeWidth);
    }
  }
}
