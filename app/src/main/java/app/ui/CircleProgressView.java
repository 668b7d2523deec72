/*
 * Draws a fixed-size ring progress indicator: a full background circle, a white arc for progress
 * out of maxProgress starting at twelve o'clock, and the percentage as centered text. onMeasure
 * stores the chosen width and height in fields that onDraw reads to center the ring, so a measure
 * pass must come before the first draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;
import android.view.View.MeasureSpec;

public final class CircleProgressView extends View {
    public RectF arcBounds;
    public Paint backgroundPaint;
    public final int maxProgress;
    /**
     * Serves as the stroke width of both ring paints and, halved, as the vertical offset of the
     * text baseline.
     */
    public final float padding;
    public Paint progressPaint;
    public final float radius;
    public final int targetProgress;
    public final float textOffset;
    public Paint textPaint;
    public int width;
    public int height;
    public int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.padding = 10.0f;
        this.textOffset = padding / 2.0f;
        this.radius = 60.0f;
        this.targetProgress = 100;
        this.maxProgress = 100;

        // 初始化 progressPaint
        this.progressPaint = new Paint();
        progressPaint.setColor(Color.WHITE);
        if (progressPaint != null) {
            progressPaint.setAntiAlias(true);
        }
        if (progressPaint != null) {
            progressPaint.setStyle(Paint.Style.STROKE);
        }
        if (progressPaint != null) {
            progressPaint.setStrokeWidth(padding);
        }

        // 初始化 backgroundPaint
        this.backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.a25));
        if (backgroundPaint != null) {
            backgroundPaint.setAntiAlias(true);
        }
        if (backgroundPaint != null) {
            backgroundPaint.setStyle(Paint.Style.STROKE);
        }
        if (backgroundPaint != null) {
            backgroundPaint.setStrokeWidth(padding);
        }

        // 初始化 textPaint
        this.textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        if (textPaint != null) {
            textPaint.setAntiAlias(true);
        }
        if (textPaint != null) {
            textPaint.setTextSize(30.0f);
        }
        if (textPaint != null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The bounds are built only on the first draw, from the size measured before it, so later
        // size changes do not move the ring. Example: a 130×130 view gives v = 120, left = top =
        // 5, and bounds (5, 5, 125, 125).
        if (arcBounds == null) {
            arcBounds = new RectF();
            int v = (int) ((radius * 2.0f));
            int left = (width - v) / 2;
            int top = (height - v) / 2;
            arcBounds.set((float) left, (float) top,
                         (float) ((left + v)), (float) ((top + v)));
        }
        
        // Maps progress onto degrees: 25 of 100 gives a 90-degree sweep, and the -90 start angle
        // below puts the arc's start at the top.
        float sweepAngle = (float) progress / (float) maxProgress * 360.0f;
        
        // 绘制背景圆圈
        canvas.drawArc(arcBounds, -90.0f, 360.0f, false, backgroundPaint);
        
        // 绘制进度圈
        canvas.drawArc(arcBounds, -90.0f, sweepAngle, false, progressPaint);
        
        // 如果进度小于目标进度，请求重新绘制
        if (progress < targetProgress) {
            // Keeps scheduling frames while progress is below targetProgress, so a new progress
            // value shows on the next frame even if whoever wrote it never called invalidate.
            invalidate();
        }
        
        // 绘制文本
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(progress);
        sb.append('%');
        // textPaint's CENTER alignment centers the text on x; y is the baseline, pushed down by
        // textOffset (5) so the digits sit near the middle of the ring.
        canvas.drawText(StringBuilderUtils.build(sb), width / 2,
            height / 2 + textOffset, textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 设置宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact size, the view asks for the diameter (120) plus one stroke width (10):
        // the stroke straddles the arc and sticks out 5 px on each side, so 130 px holds it fully.
        // EXACTLY keeps the parent's size.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = (int) (radius * 2 + padding);
        }
        // Stored for onDraw, which centers the ring within these values.
        width = widthSize;

        // 设置高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int) (radius * 2 + padding);
        }
        height = heightSize;

        setMeasuredDimension(widthSize, heightSize);
    }
}
