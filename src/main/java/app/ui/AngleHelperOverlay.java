/*
 * Draws the editing guide for a text mask: a centre dot and a dashed box sized by measuring the
 * mask's rich text, then, when showTextBox is set, a scale stem, a resize handle and the angle
 * line. updateState must run before draw, because it stores the transform and derives the
 * zoomScale and textScale that the measurement uses. The box and handles are drawn in a canvas
 * rotated about the anchor by the mask rotation plus the view rotation.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.Size;

import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent;

public final class AngleHelperOverlay extends BaseGuideOverlay<TextMask> {
    public final RichTextSizeMeasurer textMeasurer = new RichTextSizeMeasurer();
    /**
     * Ratio of view width to mask width, set by updateState; at zero or below, draw measures an
     * empty size and stops after the centre dot.
     */
    public float zoomScale = 1.0f;
    /**
     * Text scale passed to the measurer; it keeps its default of zero until an update supplies a
     * text width.
     */
    public float textScale;
    public boolean showTextBox = true;

    public AngleHelperOverlay(Context context, TextEditPanelCallbacks textEditPanelCallbacks) {
        super(context, textEditPanelCallbacks);
    }

    @Override
    public final void draw(Canvas canvas, Size size, CanvasDrawContext drawContext) {
        if (!active) {
            return;
        }

        super.draw(canvas, size, drawContext);

        TextMask textMask = contentState;
        if (textMask == null) {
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

        float anchorX = anchorPoint.x;
        float anchorY = anchorPoint.y;

        canvas.drawCircle(anchorX, anchorY, dotRadius, solidPaint);

        TextMask currentMask = contentState;
        Size textSize;
        if (currentMask == null) {
            textSize = new Size(0, 0);
        } else {
            NLETextRichContent richTextContent = currentMask.getRichTextContent();
            if (zoomScale <= 0.0f) {
                textSize = new Size(0, 0);
            } else {
                float targetZoom = zoomScale;
                textSize = textMeasurer.measureRichText(
                        richTextContent,
                        textScale,
                        currentMask.wrapWidth,
                        targetZoom,
                        false
                );
            }
        }

        // An empty measurement ends drawing here, before any save, so nothing needs restoring.
        if (SizeUtils.isEmpty(textSize)) {
            return;
        }

        int textHeight = textSize.getHeight();
        int textWidth = textSize.getWidth();

        canvas.save();
        canvas.rotate(textMask.baseData.rotation + rectInfo.rotate, anchorX, anchorY);

        solidPaint.setPathEffect(dashEffect);
        float halfWidth = textWidth / 2;
        float halfHeight = textHeight / 2;
        canvas.drawRect(anchorX - halfWidth, anchorY - halfHeight,
                anchorX + halfWidth, anchorY + halfHeight, solidPaint);
        solidPaint.setPathEffect(null);

        float boxRight = anchorX + halfWidth;
        float boxBottom = anchorY + halfHeight;

        // Without the text box only the dashed outline is drawn; this restore matches the save
        // above, and the stem, handle and angle line are skipped.
        if (!showTextBox) {
            canvas.restore();
            return;
        }

        PointF stemAnchor = new PointF(anchorX, boxBottom);
        drawDashedStem(stemAnchor, canvas);

        // labelGap is also the handle circle's radius in drawIconAt, so the circle's left edge
        // sits iconOffset beyond the box's right edge.
        PointF rightIconCenter = new PointF(boxRight + iconOffset + labelGap, anchorY);

        NleRichText richTextData = textMask.getRichTextContent().getRichTextData();
        String text = richTextData != null ? richTextData.getTextStr() : null;
        String textStr = text != null ? text : "";

        // Dim the resize handle while the text is shorter than two characters
        float alpha = (textStr.length() >= 2) ? 1.0f : 0.5f;

        drawIconPair(rightIconCenter, null, canvas, alpha);

        canvas.restore();

        // Runs after restore so the angle line uses its own clip and rotation, not the box
        // rotation.
        drawRotatedHelpLine(canvas, size, drawContext);
    }

    @Override
    public final void updateState(RectInfo rectInfo, Float textWidth, Size maskSize, Size viewBounds) {
        this.transform = rectInfo;
        if (rectInfo == null) {
            return;
        }

        if (textWidth != null) {
            textWidth.floatValue();

            if (maskSize == null) {
                return;
            }

            if (viewBounds == null) {
                return;
            }

            // Example: a view width of 1080 over a mask width of 540 gives zoomScale 2, and a
            // transform width of 300 over a text width of 150 gives textScale 300 / 150 * 2 = 4. A
            // null textWidth leaves both values as they were.
            this.zoomScale = (float) viewBounds.getWidth() / (float) maskSize.getWidth();
            this.textScale = rectInfo.width / textWidth.floatValue() * this.zoomScale;
        }
    }
}
