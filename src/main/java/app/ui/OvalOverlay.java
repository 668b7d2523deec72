/*
 * Draws the guide for an ellipse mask: a centre dot, the ellipse outline, a scale stem below it
 * and resize handles to its right and above it. All of these are drawn in a canvas rotated about
 * the anchor by the mask rotation plus the view rotation, and the angle line follows.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.Size;

public final class OvalOverlay extends BaseGuideOverlay<CircleMask> {
    public OvalOverlay(Context context, TextEditPanelCallbacks textEditPanelCallbacks) {
        super(context, textEditPanelCallbacks);
    }

    @Override
    public final void draw(Canvas canvas, Size size, CanvasDrawContext cc) {
        if (!active) {
            return;
        }

        super.draw(canvas, size, cc);

        CircleMask circleMask = contentState;
        if (circleMask == null) {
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

        // The mask scales multiply the view rect size: widthScale 0.5 on an 800-wide rect gives
        // 400 pixels, so left lies 200 left of the centre.
        float maskHeightPx = circleMask.heightScale * rectInfo.height;
        float maskWidthPx = circleMask.widthScale * rectInfo.width;

        canvas.save();
        canvas.rotate(circleMask.baseData.rotation + rectInfo.rotate, centerX, centerY);

        float left = centerX - maskWidthPx / 2;
        float top = centerY - maskHeightPx / 2;
        float right = centerX + maskWidthPx / 2;
        float bottom = centerY + maskHeightPx / 2;

        canvas.drawOval(left, top, right, bottom, solidPaint);

        PointF stemAnchor = new PointF(centerX, bottom);
        drawDashedStem(stemAnchor, canvas);

        // Each handle's centre is offset by iconOffset plus its circle radius, labelGap, so the
        // circle sits iconOffset clear of the outline.
        PointF rightIconCenter = new PointF(right + iconOffset + labelGap, centerY);
        PointF topIconCenter = new PointF(centerX, top - iconOffset - labelGap);
        drawIconPair(rightIconCenter, topIconCenter, canvas, 1.0f);

        // Restores first so the angle line applies its own clip and rotation.
        canvas.restore();
        drawRotatedHelpLine(canvas, size, cc);
    }
}
