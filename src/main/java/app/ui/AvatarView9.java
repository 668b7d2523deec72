/*
 * An avatar image view with per-corner rounded clipping. It forwards attribute parsing, drawing
 * and size changes to a RoundCornerDelegate, and exposes applyOutline and drawSuper so the
 * delegate can switch to outline clipping or paint the unclipped image. Corner radii can also be
 * changed at runtime, and runtime failures in onDraw are reported to the bitmap crash checker
 * before being rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class AvatarView9 extends AvatarImageView4 implements RoundCornerTarget {
    public final RoundCornerHolder roundCorner = new RoundCornerHolder(this);

    public AvatarView9(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundCorner.delegate.init(context, attrs, defStyleAttr);
    }

    // Bit 2 of defaultsMask drops the given attrs.
    public AvatarView9(Context context, AttributeSet attrs, int defaultsMask, int unused) {
        // With that bit set, null is passed as attrs, so no XML attributes reach the superclass or
        // the delegate.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * A negative argument leaves that corner unchanged, so setCornerRadii(8, -1, -1, -1) only
     * changes the top-left corner. The parameter order (top-left, bottom-left, top-right,
     * bottom-right) differs from the radii array order.
     */
    public final void setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        RoundCornerDelegate roundCorner = this.roundCorner.delegate;
        if (topLeft >= 0) {
            roundCorner.topLeftRadius = topLeft;
            // Each corner fills an x and a y slot in radii, ordered top-left, top-right,
            // bottom-right, bottom-left as Path.addRoundRect expects.
            roundCorner.radii[1] = topLeft;
            roundCorner.radii[0] = topLeft;
        }

        if (topRight >= 0) {
            roundCorner.topRightRadius = topRight;
            roundCorner.radii[3] = topRight;
            roundCorner.radii[2] = topRight;
        }

        if (bottomRight >= 0) {
            roundCorner.bottomRightRadius = bottomRight;
            roundCorner.radii[5] = bottomRight;
            roundCorner.radii[4] = bottomRight;
        }

        if (bottomLeft >= 0) {
            roundCorner.bottomLeftRadius = bottomLeft;
            roundCorner.radii[7] = bottomLeft;
            roundCorner.radii[6] = bottomLeft;
        }

        // When all four corners match and are positive, clipping switches to the view outline
        // using that single radius.
        if (roundCorner.isUniformRadius()) {
            roundCorner.host.applyOutline(new RoundOutlineProvider15(roundCorner.radii[0]));
        }

        invalidate();
    }

    @Override
    public final void applyOutline(RoundOutlineProvider15 provider) {
        setOutlineProvider(provider);
        setClipToOutline(true);
    }

    @Override
    public final void drawSuper(Canvas canvas) {
        // Calls the superclass draw directly, so the delegate can paint normal content without
        // re-entering the draw override below.
        super.draw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        roundCorner.delegate.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException crash) {
            // Reports bitmap-related crashes before rethrowing.
            BitmapCrashChecker.doCheck(crash, this);
            // The same exception is rethrown, so callers still see the crash after the report.
            throw crash;
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RoundCornerHolder roundCorner = this.roundCorner;
        final int width = getWidth();
        final int height = getHeight();
        roundCorner.delegate.updateSize(width, height);
    }
}
