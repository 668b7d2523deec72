/*
 * Draws a gradient band across the bottom of the window's visible area and clears a circular hole
 * in it at an anchor point. setWindowVisibleRect fixes the band rectangle and setAnchorBounds
 * fixes the hole's centre and radius. onMeasure turns the band into a path and measures the first
 * child to the hole's size, and onLayout places that child over the hole. Both setters must run
 * before measuring, because the path and the size are rebuilt only in onMeasure. onDraw then fills
 * the path and clears the circle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorBubbleLayout extends BaseAnchorView {
    public float anchorX;
    public float anchorY;
    public final CircleView2 circleView;
    /**
     * These defaults are replaced in the constructor by dimension resources.
     */
    public int bubbleHeight = 356;
    public int anchorRadius = 26;
    public Rect anchorRect = new Rect(0, 0, 0, 0);
    public Rect bubbleRect = new Rect(0, 0, 0, 0);
    public final Paint paint = new Paint(1);
    /**
     * While this is null, onMeasure keeps the size given by the superclass instead of the band's
     * size.
     */
    public Rect windowVisibleRect;
    public final Path clipPath = new Path();

    public AnchorBubbleLayout(Context context) {
        super(context);
        this.anchorX = -1.0f;
        this.anchorY = -1.0f;
        // This circle view receives the same centre and radius as the hole through
        // setAnchorBounds.
        this.circleView = new CircleView2(context);
        this.bubbleHeight = context.getResources().getDimensionPixelSize(R.dimen.am_);
        this.anchorRadius = context.getResources().getDimensionPixelSize(R.dimen.am9);
        // A ViewGroup skips onDraw by default, so this call is what makes the band and hole
        // visible.
        setWillNotDraw(false);
    }

    public final int[] getAnchorPos() {
        // Returns a new array on every call, holding the top-left corner of the square around the
        // hole.
        return new int[]{this.anchorRect.left, this.anchorRect.top};
    }

    public final Rect getAnchorRect() {
        return this.anchorRect;
    }

    public final View getAnchorView() {
        // Returns the first child, or null when there are no children.
        return getChildAt(0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.save();
        // The xfermode is cleared first because the hole-drawing step below leaves DST_OUT set on
        // the shared paint. Without this, the band fill would also erase pixels.
        this.paint.setXfermode(null);
        Rect rect = this.bubbleRect;
        this.paint.setColor(ThemeUtils2.resolveColor(R.attr.c_v, getContext()));
        // The shader replaces the plain colour. The fill fades from the c_v colour at the band's
        // bottom to the eq4 colour at its top.
        this.paint.setShader(new LinearGradient((float) rect.left, (float) rect.bottom, (float) rect.left, (float) rect.top, ThemeUtils2.resolveColor(R.attr.c_v, getContext()), ThemeUtils2.resolveColor(R.attr.eq4, getContext()), Shader.TileMode.CLAMP));
        this.clipPath.setFillType(Path.FillType.WINDING);
        canvas.drawPath(this.clipPath, this.paint);
        canvas.restore();
        // Anchor coordinates start at -1, so no hole is cut until setAnchorBounds has supplied a
        // positive centre.
        if (this.anchorX > 0.0f && this.anchorY > 0.0f && this.anchorRadius > 0) {
            canvas.save();
            this.paint.setColor(ThemeUtils2.resolveColor(R.attr.epc, getContext()));
            // DST_OUT removes already-drawn pixels wherever the circle covers them, which cuts the
            // hole rather than painting a disc.
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawCircle(this.anchorX, this.anchorY, (float) this.anchorRadius, this.paint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        View view = getAnchorView();
        // Only a CircleView2 child is positioned, and it fills the square around the hole. Other
        // children are not laid out here.
        if (!(view instanceof CircleView2)) {
            view = null;
        }
        if (view != null) {
            view.layout(this.anchorRect.left, this.anchorRect.top, this.anchorRect.right, this.anchorRect.bottom);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        View view = getAnchorView();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer.MIN_VALUE is the AT_MOST mode, so the child is limited to the hole's diameter.
        // Its own layout params can still narrow or fix that size.
        view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(this.anchorRadius * 2, Integer.MIN_VALUE), 0, layoutParams.width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(this.anchorRadius * 2, Integer.MIN_VALUE), 0, layoutParams.height));
        if (this.windowVisibleRect != null) {
            setMeasuredDimension(this.bubbleRect.width(), this.bubbleRect.height());
        }
        // The path is a closed rectangle tracing the band's four corners, and it is rebuilt on
        // each measure from the current bubbleRect.
        this.clipPath.reset();
        this.clipPath.moveTo((float) this.bubbleRect.left, (float) this.bubbleRect.top);
        this.clipPath.lineTo((float) this.bubbleRect.left, (float) this.bubbleRect.bottom);
        this.clipPath.lineTo((float) this.bubbleRect.right, (float) this.bubbleRect.bottom);
        this.clipPath.lineTo((float) this.bubbleRect.right, (float) this.bubbleRect.top);
        this.clipPath.lineTo((float) this.bubbleRect.left, (float) this.bubbleRect.top);
        this.clipPath.close();
    }

    public final void setAnchorBounds(Rect rect) {
        if (rect != null) {
            int width = rect.width();
            int height = rect.height();
            // The hole is centred on the given rectangle. For (100, 200, 140, 260), the centre is
            // (120, 230). With a radius of 26, anchorRect becomes (94, 204, 146, 256).
            this.anchorX = ((float) rect.left) + (((float) width) / 2.0f);
            this.anchorY = ((float) rect.top) + (((float) height) / 2.0f);
            // The centre is truncated to int before the radius is added, so the square can sit up
            // to a pixel off the float centre.
            this.anchorRect = new Rect(((int) this.anchorX) - this.anchorRadius, ((int) this.anchorY) - this.anchorRadius, ((int) this.anchorX) + this.anchorRadius, ((int) this.anchorY) + this.anchorRadius);
            this.circleView.setCircleX(this.anchorX);
            this.circleView.setCircleY(this.anchorY);
            this.circleView.setCircleRadius(this.anchorRadius);
        }
    }

    public final void setWindowVisibleRect(Rect rect) {
        this.windowVisibleRect = rect;
        if (rect != null) {
            // The band spans the full width and the bottom bubbleHeight pixels. For a bottom of
            // 1920, a right edge of 1080 and a height of 356, it is (0, 1564, 1080, 1920). A null
            // rect keeps the previous band.
            this.bubbleRect = new Rect(0, rect.bottom - this.bubbleHeight, rect.right, rect.bottom);
        }
    }
}
