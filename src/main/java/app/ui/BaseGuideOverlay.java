/*
 * Shared base for the mask guide overlays, holding the paints, icons and sizes they draw with and
 * the parts common to all masks. Subclass draw methods call draw here first for the top label and
 * the snap centre lines, then draw their shape in a rotated canvas using drawDashedStem,
 * drawIconAt and drawIconPair, and end with drawRotatedHelpLine. Mask parts appear only once
 * transform and contentState are both set, and getAnchorPoint combines them into the point the
 * shapes are centred on. solidPaint and fillPaint are changed for single strokes and reset
 * afterwards.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class BaseGuideOverlay<T extends GestureState4> implements OverlayLayer {
    public final TypefaceBuilder labelPaint;
    public boolean showText;
    public String labelText;
    /**
     * The negated ascent puts the top of the label text at the canvas top, and the
     * DpConverter2.toPx(4) value, passed through DimensionUtils2.toPx, moves it further down.
     */
    public final float labelBaseline;
    public final TuxIconDrawable dashedChevron;
    public final TuxIconDrawable upDownChevron;
    public final Paint solidPaint;
    public final Paint dashedPaint;
    public final Paint fillPaint;
    public final Paint tickPaint;
    public final float dotRadius;
    public final float iconOffset;
    public final float labelGap;
    public final DashPathEffect dashEffect;
    public final double diagonal;
    /**
     * minSpan and maxSpan bound the dashed stem length, interpolated by the content transform's
     * scale in drawDashedStem.
     */
    public final float minSpan;
    public final float maxSpan;
    public final int zOrder;
    public final TextEditPanelCallbacks host;
    public RectInfo transform;
    public T contentState;
    public boolean showAngleLine;
    /**
     * Pixel distance under which the mask counts as centred in draw, for the centre lines.
     */
    public final int hitThreshold;
    public boolean showClipLines;
    /**
     * When false, every draw method here and in the subclasses returns at once; setActive notifies
     * the host on each change.
     */
    public boolean active = true;

    public BaseGuideOverlay(Context context, TextEditPanelCallbacks textEditPanelCallbacks) {
        this.host = textEditPanelCallbacks;
        this.minSpan = DpConverter2.toPx(16);
        this.maxSpan = DpConverter2.toPx(64);

        {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.resId = R.raw.icon_chevron_single_dashed;
            iconDrawableBuilder.tint = -16777216;
            iconDrawableBuilder.autoMirror = false;
            iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toPx(16));
            iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toPx(16));
            this.dashedChevron = iconDrawableBuilder.build(context);
        }

        {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.resId = R.raw.icon_chevron_up_down;
            iconDrawableBuilder.tint = -16777216;
            iconDrawableBuilder.autoMirror = false;
            iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toPx(16));
            iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toPx(16));
            this.upDownChevron = iconDrawableBuilder.build(context);
        }

        {
            TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
            typefaceBuilder.setColor(-1);
            typefaceBuilder.setAntiAlias(true);
            typefaceBuilder.setTextSize(DpConverter2.toPx(12));
            typefaceBuilder.setWeight(61);
            typefaceBuilder.setTextAlign(Paint.Align.CENTER);
            this.labelPaint = typefaceBuilder;
        }

        Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
        this.labelBaseline = (-fontMetrics.ascent) + DimensionUtils2.toPx(DpConverter2.toPx(4));
        this.hitThreshold = DimensionUtils2.toPx(DpConverter2.toPx(1));
        // Equal dash and gap lengths, used by dashedPaint and set on solidPaint for single dashed
        // strokes.
        this.dashEffect = new DashPathEffect(new float[]{
                DpConverter2.toPx(2),
                DpConverter2.toPx(2)
        }, 0.0f);
        // Twice the screen diagonal, so guide lines always cross the whole view
        this.diagonal = Math.sqrt(ScreenUtils5.getScreenWidth() * ScreenUtils5.getScreenWidth()
                + ScreenUtils5.getScreenHeight() * ScreenUtils5.getScreenHeight()) * 2;

        Paint guideStrokeSolid = new Paint();
        guideStrokeSolid.setAntiAlias(true);
        guideStrokeSolid.setStrokeWidth(DpConverter2.toPx(1));
        guideStrokeSolid.setColor(-340459);
        guideStrokeSolid.setStyle(Paint.Style.STROKE);
        this.solidPaint = guideStrokeSolid;

        Paint guideStrokeDashed = new Paint();
        guideStrokeDashed.setAntiAlias(true);
        guideStrokeDashed.setStrokeWidth(DpConverter2.toPx(1));
        guideStrokeDashed.setColor(-15686971);
        guideStrokeDashed.setStyle(Paint.Style.STROKE);
        guideStrokeDashed.setPathEffect(this.dashEffect);
        this.dashedPaint = guideStrokeDashed;

        Paint guideFillPaint = new Paint();
        guideFillPaint.setAntiAlias(true);
        guideFillPaint.setColor(-1);
        guideFillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = guideFillPaint;

        Paint guideHelperPaint = new Paint();
        guideHelperPaint.setAntiAlias(true);
        guideHelperPaint.setColor(-15686971);
        guideHelperPaint.setStrokeWidth(1.5f * DpUtils.getDensity());
        this.tickPaint = guideHelperPaint;

        this.dotRadius = DpConverter2.toPx(3);
        this.iconOffset = DpConverter2.toPx(12);
        this.labelGap = DpConverter2.toPx(12);
        this.zOrder = Integer.MAX_VALUE;
    }

    @Override
    public int getZOrder() {
        return this.zOrder;
    }

    @Override
    public void draw(Canvas canvas, Size size, CanvasDrawContext cc) {
        if (!this.active) {
            return;
        }

        // labelPaint aligns text to the centre, so x is the middle of the context width; a null
        // labelText draws as an empty string.
        if (this.showText) {
            String str = this.labelText;
            if (str == null) {
                str = "";
            }

            canvas.drawText(str, cc.getWidth() / 2.0f, this.labelBaseline, this.labelPaint);
        }

        if (this.showClipLines) {
            RectInfo rectInfo = this.transform;
            if (rectInfo != null) {
                T t = this.contentState;
                if (t != null) {
                    // The centre offsets are halved and multiplied by the view rect size to give
                    // pixel distances; for example a centre x of 0.002 on a 1000-wide rect gives 1
                    // pixel, which is then compared with hitThreshold.
                    float xOffset = t.getTransform().center.x;
                    float yOffset = t.getTransform().center.y;

                    float xDistance = Math.abs(xOffset / 2 * rectInfo.width);
                    float yDistance = Math.abs(yOffset / 2 * rectInfo.height);
                    canvas.save();
                    // Clips to a band of the given size centred horizontally in the context: a
                    // context width of 1080 and size width 720 give 180 to 900, from the top down
                    // to the size height.
                    float left = (cc.getWidth() / 2.0f) - (size.getWidth() / 2.0f);
                    float right = (cc.getWidth() / 2.0f) + (size.getWidth() / 2.0f);
                    canvas.clipRect(new RectF(left, 0.0f, right, (float) size.getHeight()));

                    // Mask centred horizontally: draw the vertical centre line
                    if (xDistance < this.hitThreshold) {
                        float centerX = rectInfo.centerX;
                        float centerY = rectInfo.centerY;

                        // Both ends lie diagonal pixels from the centre, truncated to int, before
                        // TransformUtil.rotatePoint applies rectInfo.rotate about the centre, so
                        // the line follows the rect rotation.
                        PointF topPoint = TransformUtil.rotatePoint(
                                centerX,
                                centerY - ((int) this.diagonal),
                                rectInfo.rotate,
                                centerX,
                                centerY
                        );

                        PointF bottomPoint = TransformUtil.rotatePoint(
                                rectInfo.centerX,
                                rectInfo.centerY + ((int) this.diagonal),
                                rectInfo.rotate,
                                rectInfo.centerX,
                                rectInfo.centerY
                        );

                        canvas.drawLine(topPoint.x, topPoint.y, bottomPoint.x, bottomPoint.y, this.tickPaint);
                    }

                    // Mask centred vertically: draw the horizontal centre line
                    if (yDistance < this.hitThreshold) {
                        float centerX = rectInfo.centerX;
                        float centerY = rectInfo.centerY;

                        PointF leftPoint = TransformUtil.rotatePoint(
                                centerX - ((int) this.diagonal),
                                centerY,
                                rectInfo.rotate,
                                centerX,
                                centerY
                        );

                        PointF rightPoint = TransformUtil.rotatePoint(
                                rectInfo.centerX + ((int) this.diagonal),
                                rectInfo.centerY,
                                rectInfo.rotate,
                                rectInfo.centerX,
                                rectInfo.centerY
                        );

                        canvas.drawLine(leftPoint.x, leftPoint.y, rightPoint.x, rightPoint.y, this.tickPaint);
                    }

                    canvas.restore();
                }
            }
        }
    }

    /**
     * Draws a dashed line through the anchor, rotated by the content rotation plus the rect
     * rotation and reaching diagonal pixels each way. It draws nothing unless showAngleLine is set
     * and the transform, content, content transform and anchor all exist.
     */
    public final void drawRotatedHelpLine(Canvas canvas, Size size, CanvasDrawContext cc) {
        if (!this.showAngleLine) {
            return;
        }

        RectInfo rectInfo = this.transform;
        if (rectInfo == null) {
            return;
        }

        T t = this.contentState;
        if (t == null) {
            return;
        }

        TransformState transformState = t.getTransform();
        if (transformState == null) {
            return;
        }

        PointF anchorPoint = getAnchorPoint();
        if (anchorPoint == null) {
            return;
        }

        // Only shown when the rotation snaps to a multiple of 45 degrees
        if (((int) (transformState.rotation % 45)) != 0) {
            return;
        }

        float anchorX = anchorPoint.x;
        float anchorY = anchorPoint.y;

        // The clip comes before the rotation, so it stays aligned with the screen; restoreToCount
        // in each finally restores the canvas even if a draw call throws.
        int clipSaveCount = canvas.save();
        try {
            float left = (cc.getWidth() / 2.0f) - (size.getWidth() / 2.0f);
            float right = (cc.getWidth() / 2.0f) + (size.getWidth() / 2.0f);
            canvas.clipRect(new RectF(left, 0.0f, right, (float) size.getHeight()));

            int rotateSaveCount = canvas.save();
            try {
                canvas.rotate(transformState.rotation + rectInfo.rotate, anchorX, anchorY);
                canvas.drawLine(
                        (float) ((double) anchorX - this.diagonal),
                        anchorY,
                        (float) ((double) anchorX + this.diagonal),
                        anchorY,
                        this.dashedPaint
                );
            } finally {
                canvas.restoreToCount(rotateSaveCount);
            }
        } finally {
            canvas.restoreToCount(clipSaveCount);
        }
    }

    /**
     * Draws a dashed vertical stem down from pointF in the caller's rotation, with the dashed
     * chevron below it. Its length is minSpan plus scale times the span range: bounds of 16 and 64
     * with scale 0.5 give 16 + 0.5 * 48 = 40, and a scale outside 0 to 1 goes past a bound.
     */
    public final void drawDashedStem(PointF pointF, Canvas canvas) {
        T t = this.contentState;
        if (t == null) {
            return;
        }
        TransformState transformState = t.getTransform();
        if (transformState == null) {
            return;
        }

        float spanFactor = transformState.scale;
        float length = this.minSpan + spanFactor * (this.maxSpan - this.minSpan);

        // The dash is cleared right after this stroke, because solidPaint also draws the solid
        // outlines.
        this.solidPaint.setPathEffect(this.dashEffect);
        canvas.drawLine(pointF.x, pointF.y, pointF.x, pointF.y + length, this.solidPaint);
        this.solidPaint.setPathEffect(null);

        // The chevron's centre sits labelGap past the stem's end, and labelGap is also its circle
        // radius, so the circle meets the stem.
        PointF iconAnchor = new PointF(pointF.x, pointF.y + length + this.labelGap);
        drawIconAt(iconAnchor, this.dashedChevron, canvas, 1.0f);
    }

    /**
     * Draws a filled circle of radius labelGap centred on pointF, then the icon with bounds
     * centred there using half of LIZJ() across and half of LIZIZ() down. alphaFactor scales both:
     * 0.5 gives (int) 127.5 = 127.
     */
    public final void drawIconAt(PointF pointF, TuxIconDrawable iconDrawable, Canvas canvas, float alphaFactor) {
        int alpha = (int) (255 * alphaFactor);

        this.fillPaint.setAlpha(alpha);
        float radius = this.labelGap;
        canvas.drawCircle(pointF.x, pointF.y, radius, this.fillPaint);

        // Resets the shared fill paint to opaque; the icon's alpha is set on its own below.
        this.fillPaint.setAlpha(255);
        iconDrawable.setBounds(
                (int) (pointF.x - iconDrawable.LIZJ() / 2.0f),
                (int) (pointF.y - iconDrawable.LIZIZ() / 2.0f),
                (int) (pointF.x + iconDrawable.LIZJ() / 2.0f),
                (int) (pointF.y + iconDrawable.LIZIZ() / 2.0f)
        );

        iconDrawable.setAlpha(alpha);
        iconDrawable.draw(canvas);
    }

    /**
     * Draws upDownChevron at left, turned 90 degrees about that point, and, when right is not
     * null, at right without turning. The save and restore keep the rotation off the second icon.
     */
    public final void drawIconPair(PointF left, PointF right, Canvas canvas, float alphaFactor) {
        canvas.save();
        canvas.rotate(90.0f, left.x, left.y);
        drawIconAt(left, this.upDownChevron, canvas, alphaFactor);
        canvas.restore();

        if (right != null) {
            drawIconAt(right, this.upDownChevron, canvas, alphaFactor);
        }
    }

    /**
     * Passes the content transform, or null when there is no content, with the view transform;
     * callers treat a null result as nothing to draw.
     */
    public final PointF getAnchorPoint() {
        T t = this.contentState;
        return TransformUtil.transformPoint(t != null ? t.getTransform() : null, this.transform);
    }

    /**
     * Only a real change notifies the host through onTextInputClick, and it does so before the new
     * value is stored.
     */
    public final void setActive(boolean value) {
        if (this.active == value) {
            return;
        }

        this.host.onTextInputClick.invoke();
        this.active = value;
    }

    /**
     * The base version stores only the transform and ignores the other arguments.
     */
    public void updateState(RectInfo rectInfo, Float f, Size size, Size size2) {
        this.transform = rectInfo;
    }
}
