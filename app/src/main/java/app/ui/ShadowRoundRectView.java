/*
 * Draws a rounded rectangle in shadowColor with a blurred shadow of the same color around it. On
 * every draw, onDraw converts the fixed shadow size and corner radius through
 * ResourceUtils4.dpToPixels and insets the rectangle by the shadow size. It then paints the
 * rectangle twice: once with the shadow layer and once plainly on top. setColor updates the color
 * and redraws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class ShadowRoundRectView extends View {
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final RectF innerBounds;
    public final RectF outerBounds;
    public final float cornerRadius;
    public final float shadowSize;
    public int shadowColor;

    public ShadowRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.shadowColor = -16777216;
        this.cornerRadius = 8.0f;
        this.shadowSize = 20.0f;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.innerBounds = new RectF();
        this.outerBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both converted values are truncated to whole pixels.
        float n = (int) ResourceUtils4.dpToPixels(this.shadowSize);
        float radius = (int) ResourceUtils4.dpToPixels(this.cornerRadius);
        RectF outerBounds = this.outerBounds;
        outerBounds.set(n / 2f, n / 2f, ((float) this.getWidth()) - n / 2f, ((float) this.getHeight()) - n / 2f);
        Paint sp = this.shadowPaint;
        sp.setShader(null);
        sp.setShadowLayer(n, 0f, 0f, this.shadowColor);
        // Shadow layers need software rendering
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, sp);
        // Insetting by the full shadow size on every side leaves room inside the view for a blur
        // of radius n.
        this.innerBounds.set(n, n, ((float) this.getWidth()) - n, ((float) this.getHeight()) - n);
        Paint lp = this.fillPaint;
        lp.setShader(null);
        lp.setColor(this.shadowColor);
        // The shadow pass runs first so the plain fill covers the rectangle's own area, leaving
        // the shadow visible only outside it.
        canvas.drawRoundRect(this.innerBounds, radius, radius, this.shadowPaint);
        canvas.drawRoundRect(this.innerBounds, radius, radius, this.fillPaint);
    }

    public final void setColor(int color) {
        this.shadowColor = color;
        this.invalidate();
    }
}
