/*
 * Full-view overlay that paints the theme background color everywhere except a transparent rounded
 * window at rect, and reports finger releases as inside or outside that window through two
 * callbacks. rect and radius are public and read on each draw and touch, so callers set them
 * before the view draws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickOutsideView extends View {
    public final Paint backgroundPaint;
    public final Paint clearPaint;
    public Function0<Unit> onInsideClick;
    public Function0<Unit> onOutsideClick;
    public RectF rect;
    public float radius;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPaint(this.backgroundPaint);
        RectF rectF = this.rect;
        if (rectF != null) {
            float f = this.radius;
            canvas.drawRoundRect(rectF, f, f, this.clearPaint);
        }
    }

    public ClickOutsideView(Context context) {
        super(context);
        Paint paint = new Paint();
        Integer resolveColor = ThemeAttrResolver2.resolveColor(Integer.valueOf(R.attr.af3), context);
        // If the theme attribute does not resolve, the color is 0, which leaves the overlay fully
        // transparent.
        paint.setColor(resolveColor != null ? resolveColor.intValue() : 0);
        this.backgroundPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.TRANSPARENT);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint2;
        // A software layer gives the view its own bitmap, so the CLEAR paint in onDraw turns the
        // window's pixels transparent within that bitmap.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Consumes every event; only ACTION_UP fires a callback, and a missing rect counts as
     * outside.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true for ACTION_DOWN as well is what keeps the later ACTION_UP arriving at
        // this view.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            RectF rectF = this.rect;
            if (rectF == null || !rectF.contains(motionEvent.getX(), motionEvent.getY())) {
                Function0<Unit> outsideCallback = this.onOutsideClick;
                if (outsideCallback != null) {
                    outsideCallback.invoke();
                    return true;
                }
                return true;
            }
            Function0<Unit> insideCallback = this.onInsideClick;
            if (insideCallback != null) {
                insideCallback.invoke();
            }
        }
        return true;
    }
}
