package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * When an instance of {@link CircleCutoutLayout} sets its {@link #clipCircle} to true then any part
 * falling within {@link #cutoutPath} will not be drawn.
 */
public final class CircleCutoutLayout extends FrameLayout {

    public final Path cutoutPath = new Path();
    public boolean clipCircle;

    /**
     * Instantiates a new instance of {@link CircleCutoutLayout}.
     */
    public CircleCutoutLayout(Context context, AttributeSet attributeSet) {
        // Positions are converted to pixels once here and stay fixed for this instance.
        super(context, attributeSet);
        float edgeInsetMarginDp = 2.5f;
        float avatarImageSizeDp = 18f;
        float containerSizeDp = 64f;
        // (2.5·2 + 18) / 2 = 11.5dp, so positionOffsetDp = 64 − 11.5 + 2.5 = 55dp.
        float avatarRadiusDp = (edgeInsetMarginDp * 2f + avatarImageSizeDp) / 2f;
        float positionOffsetDp = containerSizeDp - avatarRadiusDp + edgeInsetMarginDp;

        if (RtlUtils4.isRtl(context)) {
            // Mirrored for RTL: x = 11.5 − 2.5 = 9dp, which is 55dp measured from the opposite
            // side.
            cutoutPath.addCircle(
                    DisplayUtils.dpToPxSystem(avatarRadiusDp - edgeInsetMarginDp),
                    DisplayUtils.dpToPxSystem(positionOffsetDp),
                    DisplayUtils.dpToPxSystem(avatarRadiusDp), Path.Direction.CCW
            );
        } else {
            // The circle is centered at (55, 55)dp near the bottom-right of the 64dp container and
            // reaches 2.5dp past its edges.
            float offsetPx = DisplayUtils.dpToPxSystem(positionOffsetDp);
            cutoutPath.addCircle(
                    offsetPx,
                    offsetPx,
                    DisplayUtils.dpToPxSystem(avatarRadiusDp),
                    Path.Direction.CCW
            );
        }
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Saving and restoring around each child keeps the cutout clip from accumulating across
        // children.
        canvas.save();
        if (clipCircle) {
            // Region.Op.DIFFERENCE takes the circle out of the drawable area.
            canvas.clipPath(cutoutPath, Region.Op.DIFFERENCE);
        }
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }
}
