/*
 * Draws a full-width bar whose look follows the publish status: nothing for NONE, one solid color
 * for COMPLETE or FAILED, and, while PUBLISHING, a complete-colored part for progress plus a
 * remaining-colored rest. setStatus and setProgress each store their value and invalidate, so the
 * bar repaints on the next frame. The bar length is the screen width read once in the constructor,
 * not the view width.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressBarView extends View {
    public PublishStatus status;
    public final Paint paint;
    public final int width;
    public final int completeColor;
    public final int remainingColor;
    public final int failedColor;
    /**
     * Read as a percentage from 0 to 100.
     */
    public int progress;

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (status) {
            case NONE:
                break;
            case COMPLETE:
                paint.setColor(completeColor);
                canvas.drawRect(0f, 0f, width, getHeight(), paint);
                break;
            case PUBLISHING:
                paint.setColor(completeColor);
                if (RtlUtils4.isRtl(getContext())) {
                    // Integer math: width 1080 and progress 37 give 37 * 1080 / 100 = 399, so in
                    // right-to-left layouts the filled part spans 681 to 1080.
                    float startX = (float) width - progress * width / 100;
                    canvas.drawRect(startX, 0f, width, getHeight(), paint);
                } else {
                    float stopX = width * progress / 100;
                    canvas.drawRect(0f, 0f, stopX, getHeight(), paint);
                }
                // The remaining part starts where the filled part ends, so the two neither overlap
                // nor leave a gap.
                paint.setColor(remainingColor);
                if (RtlUtils4.isRtl(getContext())) {
                    float stopX = (float) width - width * progress / 100;
                    canvas.drawRect(0f, 0f, stopX, getHeight(), paint);
                } else {
                    float startX = progress * width / 100;
                    canvas.drawRect(startX, 0f, width, getHeight(), paint);
                }
                break;
            case FAILED:
                paint.setColor(failedColor);
                canvas.drawRect(0f, 0f, width, getHeight(), paint);
                break;
            default:
                throw new NoBranchMatchedException();
        }
    }

    public final void setStatus(PublishStatus status) {
        this.status = status;
        invalidate();
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int screenWidth = ScreenUtils3.getScreenWidth(context);
        // Starts as PUBLISHING with progress 0, so a new bar is drawn wholly in the remaining
        // color.
        this.status = PublishStatus.PUBLISHING;
        width = screenWidth;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.paint = paint;
        Integer completeValue = ThemeAttrResolver2.resolveColor(R.attr.z_, context);
        // Each color falls back to a fixed ARGB value when its theme attribute resolves to null.
        int completeColor = completeValue != null ? completeValue : 0xff000000;
        this.completeColor = completeColor;
        Integer remainingValue = ThemeAttrResolver2.resolveColor(R.attr.zb, context);
        int remainingColor = remainingValue != null ? remainingValue : 0xff888888;
        this.remainingColor = remainingColor;
        Integer failedValue = ThemeAttrResolver2.resolveColor(R.attr.a0v, context);
        int failedColor = failedValue != null ? failedValue : 0xffff0000;
        this.failedColor = failedColor;
    }
}
