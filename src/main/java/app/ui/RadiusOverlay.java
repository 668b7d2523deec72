/*
 * Draws the guide for a rounded rectangle mask: a centre dot, the rounded outline, a scale stem
 * and two resize handles, as the ellipse guide does. It adds a dashed arrow from the top-left
 * corner arc to the radius icon, and the arrow grows longer as the corner ratio rises. These
 * shapes are drawn in a canvas rotated about the anchor by the mask rotation plus the view
 * rotation, and the angle line is drawn after restore.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.Size;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RadiusOverlay extends BaseGuideOverlay<RectangleMask> {
    public final TuxIconDrawable radiusIcon;
    /**
     * baseRadius and maxRadius bound the corner arrow's length, interpolated by cornerRatio.
     */
    public final float baseRadius;
    public final float maxRadius;

    public RadiusOverlay(Context context, TextEditPanelCallbacks textEditPanelCallbacks) {
        super(context, textEditPanelCallbacks);

        {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.resId = R.raw.icon_radius;
            iconDrawableBuilder.tint = -16777216;
            iconDrawableBuilder.autoMirror = false;
            iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toPx(16));
            iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toPx(16));
            this.radiusIcon = iconDrawableBuilder.build(context);
        }

        this.baseRadius = DpConverter2.toPx(16);
        this.maxRadius = DpConverter2.toPx(64);
    }

    @Override
    public final void draw(Canvas canvas, Size size, CanvasDrawContext cc) {
        if (!this.active) {
            return;
        }

        super.draw(canvas, size, cc);

        RectangleMask rectangleMask = contentState;
        if (rectangleMask == null) {
            return;
        }

        RectInfo rectInfo = transform;
        if (rectInfo == null) {
            return;
        }

        PointF anchorPoint = getAnchorPoint();
        if (anchorPoint == null) {
            return;
        }

        float centerX = anchorPoint.x;
        float centerY = anchorPoint.y;

        canvas.drawCircle(centerX, centerY, dotRadius, solidPaint);

        float maskHeightPx = rectangleMask.heightScale * rectInfo.height;
        float maskWidthPx = rectangleMask.widthScale * rectInfo.width;

        canvas.save();
        canvas.rotate(rectangleMask.baseData.rotation + rectInfo.rotate, centerX, centerY);

        // The corner radius is cornerRatio times half the shorter side: 300 by 400 with ratio 0.5
        // gives 150 * 0.5 = 75, and ratio 1 rounds the shorter sides fully.
        float cornerRadiusPx = Math.min(maskHeightPx, maskWidthPx) / 2 * rectangleMask.cornerRatio;

        float left = centerX - maskWidthPx / 2;
        float top = centerY - maskHeightPx / 2;
        float right = centerX + maskWidthPx / 2;
        float bottom = centerY + maskHeightPx / 2;

        canvas.drawRoundRect(left, top, right, bottom, cornerRadiusPx, cornerRadiusPx, solidPaint);

        PointF stemAnchor = new PointF(centerX, bottom);
        drawDashedStem(stemAnchor, canvas);

        PointF rightIconCenter = new PointF(right + iconOffset + labelGap, centerY);
        PointF topIconCenter = new PointF(centerX, top - iconOffset - labelGap);
        drawIconPair(rightIconCenter, topIconCenter, canvas, 1.0f);

        // The length runs from baseRadius at ratio 0 to maxRadius at ratio 1; with bounds of 16
        // and 64, ratio 0.5 gives 40.
        float arrowLength = baseRadius + rectangleMask.cornerRatio * (maxRadius - baseRadius);

        double endAngleDeg = 135.0;
        double endAngleRad = Math.toRadians(endAngleDeg);

        PointF cornerTopLeft = new PointF(left, top);
        float cornerCenterX = cornerTopLeft.x + cornerRadiusPx;
        float cornerCenterY = cornerTopLeft.y + cornerRadiusPx;

        // The arrow starts on the top-left corner arc and points outward
        double offsetAngleDeg = 45.0;
        double offsetAngleRad = Math.toRadians(offsetAngleDeg);

        // Point on the corner arc 45 degrees up and left of the arc centre: with radius 75 it lies
        // about 53 pixels left of and above that centre, so about 22 in from the left and top
        // edges.
        float arrowStartX = (float) (cornerCenterX - cornerRadiusPx * Math.cos(offsetAngleRad));
        float arrowStartY = (float) (cornerCenterY - cornerRadiusPx * Math.sin(offsetAngleRad));
        PointF arrowStartPoint = new PointF(arrowStartX, arrowStartY);

        // Cosine 135 is about -0.707 and sine 135 about 0.707, and y is subtracted, so the arrow
        // runs diagonally up and left, away from the corner.
        float arrowEndX = (float) (arrowStartPoint.x + arrowLength * Math.cos(endAngleRad));
        float arrowEndY = (float) (arrowStartPoint.y - arrowLength * Math.sin(endAngleRad));
        PointF arrowEndPoint = new PointF(arrowEndX, arrowEndY);

        solidPaint.setPathEffect(dashEffect);
        canvas.drawLine(arrowStartPoint.x, arrowStartPoint.y, arrowEndPoint.x, arrowEndPoint.y, solidPaint);
        solidPaint.setPathEffect(null);

        PointF iconPosition = new PointF(
                arrowEndPoint.x - radiusIcon.LIZJ() / 2,
                arrowEndPoint.y - radiusIcon.LIZIZ() / 2
        );
        drawIconAt(iconPosition, radiusIcon, canvas, 1.0f);

        canvas.restore();
        drawRotatedHelpLine(canvas, size, cc);
    }
}
