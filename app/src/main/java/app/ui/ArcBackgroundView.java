/*
 * Fills the view with one solid color in a closed path made of a half-circle arc hanging from the
 * top-left edge plus the view's full rectangle. The constructor reads the color and the arc radius
 * (top height) from XML attributes and fixes the arc's bounding box. onMeasure records width and
 * height and marks the shape dirty. onDraw rebuilds the path on every draw but creates a new
 * PathShape only after a measure.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;
import android.view.View.MeasureSpec;

public final class ArcBackgroundView extends View {
    public PathShape pathShape;
    public boolean shapeDirty;
    public Path archPath;
    public int topHeight;
    public ShapeDrawable shapeDrawable;
    public int width;
    public int height;
    public int endColor;
    /**
     * Bounding box of the arc's circle, centered at (topHeight, 0) with radius topHeight.
     */
    public RectF arcRect;

    public ArcBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ArcBackgroundView);
        // The default is the field's current value, which is 0 at this point, so a missing
        // attribute gives a fully transparent color.
        this.endColor = attributes.getColor(R.styleable.ArcBackgroundView_ArcBackgroundViewEndColor, this.endColor);
        this.topHeight = attributes.getDimensionPixelOffset(R.styleable.ArcBackgroundView_ArcBackgroundViewTopHeight, 0);


        this.archPath = new Path();
        attributes.recycle();
        this.shapeDrawable = new ShapeDrawable();
        int arcRadius = this.topHeight;
        // Example: topHeight 20 gives the box (0, -20, 40, 20), a circle centered on the top edge.
        this.arcRect = new RectF(0.0f, -arcRadius, arcRadius * 2, arcRadius);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.archPath.reset();
        this.archPath.moveTo(0.0f, 0.0f);
        if (this.arcRect != null) {
            // Sweeps 180 degrees clockwise from (2r, 0) through (r, r) to (0, 0). Before the arc,
            // arcTo draws a line from (0, 0) to the arc's start.
            this.archPath.arcTo(this.arcRect, 0.0f, 180.0f);
        }
        this.archPath.lineTo(0.0f, (float) this.height);
        this.archPath.lineTo((float) this.width, (float) this.height);
        this.archPath.lineTo((float) this.width, 0.0f);
        this.archPath.close();
        // The PathShape is recreated only after onMeasure has set shapeDirty, so later draws at
        // the same size reuse it.
        if (this.pathShape == null || this.shapeDirty) {
            this.pathShape = new PathShape(this.archPath, (float) this.width, (float) this.height);
            if (this.shapeDirty) {
                this.shapeDirty = false;
            }
        }

        this.shapeDrawable.setShape(this.pathShape);
        this.shapeDrawable.setBounds(0, 0, this.width, this.height);
        // The color is read on every draw, so a value from setArcBackgroundViewEndColor shows on
        // the next draw.
        this.shapeDrawable.getPaint().setColor(this.endColor);
        this.shapeDrawable.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes, not the measured dimensions chosen by super.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        this.shapeDirty = true;
    }

    public final void setArcBackgroundViewEndColor(int color) {
        this.endColor = color;
    }
}
