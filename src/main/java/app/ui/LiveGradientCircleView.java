/*
 * Draws a circle stroked with a two-colour diagonal gradient, centred in the measured view.
 * onMeasure fixes the centre and radius from the measured width. After setStrokeWidth or
 * setIsBorder, the radius changes only at the next measure pass.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.app.R.styleable;
import com.ss.android.ugc.tiktok.lite.R;

public class LiveGradientCircleView extends View {
  public float strokeWidth;
  public Paint paint;
  public float radius;
  public int centerX;
  public int centerY;
  public boolean isBorder;

  public final void setGradientColors(int color1, int color2) {
    // Uses the same fixed 100 px mirrored gradient as the constructor and replaces it; no redraw
    // is requested.
    LinearGradient linearGradient = new LinearGradient(
      0,
      0,
      100,
      100,
      color1,
      color2,
      Shader.TileMode.MIRROR
    );
    paint.setShader(linearGradient);
  }

  public LiveGradientCircleView(
    @NonNull Context context,
    @Nullable AttributeSet attrs
  ) {
    super(context, attrs, 0);
    TypedArray typedArray = context.obtainStyledAttributes(
      attrs,
      styleable.LiveCircleView
    );
    strokeWidth =
      typedArray.getDimension(
        styleable.LiveCircleView_live_strokeWidth,
        ScreenUtils10.dpToPx(2f, context)
      );
    typedArray.recycle();
    int startColor = ThemeUtils2.getColorAttr(R.attr.c6b, getContext());
    int endColor = ThemeUtils2.getColorAttr(R.attr.c6a, getContext());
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
    paint.setStrokeWidth(strokeWidth);
    this.paint = paint;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawCircle(centerX, centerY, radius, paint);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The centre uses integer halves, so an odd width of 41 gives 20. The radius comes from width
    // alone, and height only moves the centre.
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredHeight() / 2;
    // Border mode keeps the stroke's outer edge on the view's sides: width 40 with stroke 2 gives
    // radius 19. Otherwise bottom padding is the inset: width 40 with padding 4 gives radius 16,
    // with the stroke straddling it.
    if (isBorder) {
      radius = (float) centerX - strokeWidth / 2f;
    } else {
      radius = (float) centerX - (float) getPaddingBottom();
    }
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
    paint.setStrokeWidth(strokeWidth);
  }

  public void setIsBorder(boolean mIsBorder) {
    this.isBorder = mIsBorder;
  }
}
