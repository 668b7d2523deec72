/*
 * Draws a close mark made of two diagonal strokes that join opposite corners of the padded area.
 * It uses one round-capped stroke paint whose colour and width come from layout attributes, or
 * black and one dp when the attributes are absent. Each draw clears the path and rebuilds it from
 * the current padding. The view's width and height are read only while either cached value is
 * still zero.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.app.R;

public class CloseView extends View {
    public Path path;
    public Paint paint;
    // 线条颜色
    @ColorInt
    public int lineColor;
    // 线条宽度
    @Dimension
    public int lineWidth;

    public int viewWidth;
    public int viewHeight;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public CloseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CloseView);
        lineColor = a.getColor(R.styleable.CloseView_lineColor, Color.BLACK);
        lineWidth = a.getDimensionPixelSize(R.styleable.CloseView_lineWidth, ColorFactory.dpToPx(1.0));
        a.recycle();

        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        // Round joins and caps make each line end extend half the stroke width past its padded
        // corner.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        if (path != null) {
            // Clears the previous frame's segments; without this, each draw would add two more
            // lines to the same path.
            path.reset();
        }
        // Once both cached sizes are nonzero they are kept, so later size changes of the view do
        // not reach the drawing.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        // For a 48 x 48 view with 8 px padding, the strokes run from (8,8) to (40,40) and from
        // (8,40) to (40,8).
        path.moveTo(paddingLeft, paddingTop);
        path.lineTo(viewWidth - paddingRight, viewHeight - paddingBottom);

        path.moveTo(paddingLeft, viewHeight - paddingBottom);
        path.lineTo(viewWidth - paddingRight, paddingTop);

        canvas.save();

        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
