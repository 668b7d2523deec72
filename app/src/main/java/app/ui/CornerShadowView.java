/*
 * Paints a soft shadow band just inside all four edges of the view, with rounded shadow corners.
 * onMeasure records the size and centre and builds both gradient shaders; onDraw draws one top
 * edge strip and one top-left corner, then repeats them under canvas rotations about the centre.
 * onDraw therefore depends on onMeasure having run first.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

public final class CornerShadowView extends View {
    public float centerY;
    public float centerX;
    public final float shadowOffset;
    public float height;
    public float width;
    public final Paint edgePaint;
    public final int shadowColor = 536870912;
    public final float cornerRadius;
    public final Paint cornerPaint;

    public CornerShadowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cornerRadius = DisplayUtils.dpToPxSystem(8.0f);
        this.shadowOffset = DisplayUtils.dpToPxSystem(5.0f);
        this.edgePaint = new Paint();
        this.cornerPaint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // Two quarter-circle wedges around the shared corner centre (offset + radius, offset +
        // radius): an outer one of radius offset + radius and an inner one of radius radius.
        // Because arcTo does not force a move, each arc is joined to that centre by a straight
        // line.
        path.moveTo(shadowOffset + cornerRadius, shadowOffset + cornerRadius);
        path.arcTo(0, 0, shadowOffset * 2 + (cornerRadius * 2), shadowOffset * 2 + (cornerRadius * 2), 180, 90, false);
        path.moveTo(shadowOffset + cornerRadius, shadowOffset + cornerRadius);
        path.arcTo(shadowOffset, shadowOffset, shadowOffset + (2 * cornerRadius), shadowOffset + (2 * cornerRadius), 270, -90, false);
        canvas.drawPath(path, cornerPaint);
        // Top strip between the two corners, shadowOffset tall. Its shader runs from the shadow
        // colour at y = shadowOffset to transparent at y = 0.
        canvas.drawRect(new RectF(cornerRadius + shadowOffset, 0.0f, (width - cornerRadius) - shadowOffset, shadowOffset), edgePaint);
        canvas.save();
        // A 180-degree turn about the centre carries the top strip to the bottom edge and the
        // top-left corner to the bottom-right.
        canvas.rotate(180.0f, centerX, centerY);
        canvas.drawRect(new RectF(cornerRadius + shadowOffset, 0.0f, (width - cornerRadius) - shadowOffset, shadowOffset), edgePaint);
        canvas.drawPath(path, cornerPaint);
        canvas.restore();
        canvas.save();
        // The side strips take their length from height rather than width. For a square view, the
        // 90 and 270 degree turns place them on the right and left edges.
        canvas.rotate(90.0f, centerX, centerY);
        canvas.drawRect(new RectF(cornerRadius + shadowOffset, 0.0f, (height - cornerRadius) - shadowOffset, shadowOffset), edgePaint);
        canvas.drawPath(path, cornerPaint);
        canvas.restore();
        // This last rotation needs no save and restore because nothing is drawn after it.
        canvas.rotate(270.0f, centerX, centerY);
        canvas.drawRect(new RectF(cornerRadius + shadowOffset, 0.0f, (height - cornerRadius) - shadowOffset, shadowOffset), edgePaint);
        canvas.drawPath(path, cornerPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height come from the measure spec sizes, not the measured dimensions, so the
        // shaders are rebuilt on every measure pass.
        this.width = (float) MeasureSpec.getSize(widthMeasureSpec);
        this.height = (float) MeasureSpec.getSize(heightMeasureSpec);
        this.centerX = this.width / 2.0f;
        this.centerY = this.height / 2.0f;
        this.cornerPaint.setAntiAlias(true);
        this.cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        float offset = this.shadowOffset;
        float radius = this.cornerRadius;
        float gradientCenter = this.shadowOffset + this.cornerRadius;
        int[] colors = {this.shadowColor, this.shadowColor, 0};
        // The corner gradient stays at full shadow colour out to radius + offset / 4 and then
        // fades to transparent at radius + offset. With radius 8 dp and offset 5 dp that stop is
        // 9.25 / 13, about 0.71, independent of density.
        this.cornerPaint.setShader(new RadialGradient(gradientCenter, gradientCenter, offset + radius, colors, new float[]{0.0f, ((radius + (offset / 4)) / (radius + offset)) + 0.0f, 1.0f}, Shader.TileMode.CLAMP));
        this.cornerPaint.setDither(true);
        this.edgePaint.setAntiAlias(true);
        this.edgePaint.setStrokeJoin(Paint.Join.ROUND);
        this.edgePaint.setStyle(Paint.Style.FILL);
        // Vertical gradient from y = shadowOffset (the shadow colour) up to y = 0 (transparent).
        // The 0.25 stop keeps the colour solid over the first quarter of that distance.
        this.edgePaint.setShader(new LinearGradient(this.centerX, this.shadowOffset, this.centerX, 0.0f, new int[]{this.shadowColor, this.shadowColor, 0}, new float[]{0.0f, 0.25f, 1.0f}, Shader.TileMode.CLAMP));
        this.edgePaint.setDither(true);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
