/*
 * Draws a wave strip split into four segments at the x positions of pastPosition, progress and
 * stopPosition, each from its own layer or bitmap, then an end handle and a rounded border.
 * positionOf maps values onto the content width, which onMeasure sets after reserving handle room.
 * initLayers resolves theme values into layer levels, paint colour, border and sizes, and
 * setWaveData reapplies layer spacing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicWaveView extends VolumeTapsView {
    /**
     * Pixel width of the wave area, set in onMeasure.
     */
    public int contentWidth;
    public int cornerRadius;
    public Drawable borderDrawable;
    public Drawable handleDrawable;
    public int handleWidth;
    public int paddingPx;
    public float startPadding;
    public ThemedContext themedContext;
    public int strokeColor, strokeWidth, viewHeight;

    @Override
    public final float positionOf(int i) {
        // Value 0 maps to x 0, not to startPadding or to what the linear formula would give.
        if (i == 0) {
            return 0.0f;
        }
        // Linear map of rangeStart..rangeEnd onto contentWidth: range 1000 to 11000, width 500,
        // padding 0 and i 6000 give 250; rangeEnd must differ from rangeStart.
        return (((((float) (i - this.rangeStart)) * 1.0f) * ((float) this.contentWidth)) / ((float) (this.rangeEnd - this.rangeStart))) + this.startPadding;
    }

    @Override
    public final AVMusicWaveBean createRandomWave(int i, Context context) {
        AVMusicWaveBean aVMusicWaveBean = new AVMusicWaveBean();
        // One point per bubble, as counted by the shared processor for this context.
        int count = MusicWaveProcessor.instance.calcBubbleCount(context);
        float[] points = new float[count];
        float[] pattern = {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f};
        // Positive i fills random values in [0, 1) and sets the second layer level from one theme
        // attribute; otherwise a repeating 17-step ramp from 0.1 up to 0.9 and back is used with a
        // different attribute.
        if (i > 0) {
            for (int i2 = 0; i2 < count; i2++) {
                points[i2] = (float) Math.random();
            }
            WaveLayer waveLayer = this.layerTwo;
            ThemedContext themedContext3 = this.themedContext;
            Integer resolveInt = themedContext3 != null ? ThemeAttrResolver2.resolveInt(R.attr.zi, themedContext3) : null;
            waveLayer.setLevel(resolveInt != null ? resolveInt.intValue() : 0);
        } else {
            for (int i3 = 0; i3 < count; i3++) {
                points[i3] = pattern[i3 % 17];
            }
            WaveLayer waveLayer2 = this.layerTwo;
            ThemedContext themedContext4 = this.themedContext;
            Integer resolveInt2 = themedContext4 != null ? ThemeAttrResolver2.resolveInt(R.attr.ys, themedContext4) : null;
            waveLayer2.setLevel(resolveInt2 != null ? resolveInt2.intValue() : 0);
        }
        aVMusicWaveBean.setMusicWavePointArray(points);
        return aVMusicWaveBean;
    }

    @Override
    public final void drawWaves(Canvas canvas, boolean useBitmap) {
        RectF rectF = this.bounds;
        float positionOf = positionOf(this.pastPosition);
        float positionOf2 = positionOf(this.progress);
        float positionOf3 = positionOf(this.stopPosition);
        // Progress is kept at or right of the past position so the second segment never has
        // negative width.
        if (positionOf2 < positionOf) {
            positionOf2 = positionOf;
        }
        rectF.left = (float) this.strokeWidth;
        rectF.right = positionOf;
        int i = this.strokeWidth;
        rectF.top = (float) i;
        rectF.bottom = (float) (this.viewHeight - i);
        // Filled rectangle behind the past segment, inset by the stroke width at left, top and
        // bottom; skipped until the past position passes startPadding.
        if (positionOf > this.startPadding) {
            Path path = new Path();
            // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the left corners are rounded.
            float[] radii = new float[8];
            float radius = (float) this.cornerRadius;
            radii[0] = radius;
            radii[1] = radius;
            radii[2] = 0.0f;
            radii[3] = 0.0f;
            radii[4] = 0.0f;
            radii[5] = 0.0f;
            radii[6] = radius;
            radii[7] = radius;
            path.addRoundRect(rectF, radii, Path.Direction.CW);
            canvas.drawPath(path, this.paint);
        }
        // Equals the linear map's x for value 0, which positionOf itself special-cases; each
        // bitmap is shifted right by it.
        float offsetX = this.startPadding + ((((float) this.rangeStart) * -1.0f) / ((float) (this.rangeEnd - this.rangeStart))) * ((float) this.contentWidth);
        rectF.left = this.startPadding;
        rectF.right = positionOf;
        // The clip is set before the translate, so the segment stays clipped in view coordinates
        // while only the bitmap shifts; restore undoes both.
        canvas.save();
        canvas.clipRect(rectF);
        if (useBitmap) {
            canvas.translate(offsetX, 0.0f);
            canvas.drawBitmap(this.bitmapOne, null, rectF, null);
        } else {
            this.layerOne.draw(canvas);
        }
        canvas.restore();
        if (positionOf2 > this.startPadding) {
            // The boundary between the second and third segments moves 3 pixels right once it
            // passes startPadding; both segments use the same capped value, so they meet without
            // overlap.
            positionOf2 += 3.0f;
        }
        rectF.left = positionOf;
        // Capped at the stop position so the second segment never runs past it.
        rectF.right = positionOf2 > positionOf3 ? positionOf3 : positionOf2;
        canvas.save();
        canvas.clipRect(rectF);
        if (useBitmap) {
            canvas.translate(offsetX, 0.0f);
            canvas.drawBitmap(this.bitmapTwo, null, rectF, null);
        } else {
            this.layerTwo.draw(canvas);
        }
        canvas.restore();
        rectF.left = positionOf2 > positionOf3 ? positionOf3 : positionOf2;
        rectF.right = positionOf3;
        canvas.save();
        canvas.clipRect(rectF);
        if (useBitmap) {
            canvas.translate(offsetX, 0.0f);
            canvas.drawBitmap(this.bitmapThree, null, rectF, null);
        } else {
            this.layerThree.draw(canvas);
        }
        canvas.restore();
        rectF.left = positionOf3;
        // The fourth segment runs from the stop position to the end of the content area.
        rectF.right = (float) (this.contentWidth + ((int) this.startPadding));
        canvas.save();
        canvas.clipRect(rectF);
        if (useBitmap) {
            canvas.translate(offsetX, 0.0f);
            canvas.drawBitmap(this.bitmapFour, null, rectF, null);
        } else {
            this.layerFour.draw(canvas);
        }
        canvas.restore();
        // The handle takes handleWidth pixels right of the stop position at full view height,
        // using the room onMeasure reserved.
        float handleRight = ((float) this.handleWidth) + positionOf3;
        rectF.left = positionOf3;
        rectF.right = handleRight;
        rectF.top = 0.0f;
        float bottom = (float) this.viewHeight;
        rectF.bottom = bottom;
        Drawable handle = this.handleDrawable;
        if (handle != null) {
            handle.setBounds((int) positionOf3, 0, (int) handleRight, (int) bottom);
        }
        Drawable handleToDraw = this.handleDrawable;
        if (handleToDraw != null) {
            handleToDraw.draw(canvas);
        }
        // The border spans x 0 to the handle's right edge over the full height, since rectF.right
        // still holds handleRight.
        rectF.left = 0.0f;
        Drawable border = this.borderDrawable;
        if (border != null) {
            border.setBounds(0, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        Drawable borderToDraw = this.borderDrawable;
        if (borderToDraw != null) {
            borderToDraw.draw(canvas);
        }
    }

    @Override
    public final void initLayers(Context context) {
        // Extends the superclass setup and turns off long press on its gesture detector.
        super.initLayers(context);
        this.gestureDetector.setIsLongpressEnabled(false);
        // Theme values below resolve through this styled context; any missing attribute falls back
        // to 0.
        this.themedContext = new ThemedContext(context, R.style.x2);
        WaveLayer waveLayer = this.layerTwo;
        Integer resolveInt = ThemeAttrResolver2.resolveInt(R.attr.zi, this.themedContext);
        if (resolveInt == null) {
            resolveInt = 0;
        }
        waveLayer.setLevel(resolveInt.intValue());
        WaveLayer waveLayer2 = this.layerThree;
        ThemedContext themedContext3 = this.themedContext;
        Integer resolveInt2 = (themedContext3 == null || (resolveInt2 = ThemeAttrResolver2.resolveInt(R.attr.ys, themedContext3)) == null) ? 0 : resolveInt2;
        waveLayer2.setLevel(resolveInt2.intValue());
        WaveLayer waveLayer3 = this.layerOne;
        ThemedContext themedContext4 = this.themedContext;
        Integer resolveInt3 = (themedContext4 == null || (resolveInt3 = ThemeAttrResolver2.resolveInt(R.attr.zi, themedContext4)) == null) ? 0 : resolveInt3;
        waveLayer3.setLevel(resolveInt3.intValue());
        WaveLayer waveLayer4 = this.layerFour;
        ThemedContext themedContext5 = this.themedContext;
        Integer resolveInt4 = (themedContext5 == null || (resolveInt4 = ThemeAttrResolver2.resolveInt(R.attr.ys, themedContext5)) == null) ? 0 : resolveInt4;
        // The fourth layer takes the same attribute as the third, passed through withAlpha with
        // 10.
        waveLayer4.setLevel(ColorHelper.withAlpha(resolveInt4.intValue(), 10));
        Paint paint = this.paint;
        ThemedContext themedContext6 = this.themedContext;
        Integer resolveInt5 = (themedContext6 == null || (resolveInt5 = ThemeAttrResolver2.resolveInt(R.attr.yt, themedContext6)) == null) ? 0 : resolveInt5;
        paint.setColor(resolveInt5.intValue());
        // Both flags are cleared; drawWaves here draws its own handle and border.
        this.showThumb = false;
        this.showBackground = false;
        ThemedContext themedContext7 = this.themedContext;
        Integer resolveInt6 = (themedContext7 == null || (resolveInt6 = ThemeAttrResolver2.resolveInt(R.attr.ys, themedContext7)) == null) ? 0 : resolveInt6;
        this.strokeColor = resolveInt6.intValue();
        // The 1dp stroke and 8dp corner radius feed both the border drawable and the past-segment
        // rectangle.
        this.strokeWidth = (int) DensityUtils8.dpToPx(1.0f, context);
        this.cornerRadius = (int) DensityUtils8.dpToPx(8.0f, context);
        int color = this.strokeColor;
        int width = this.strokeWidth;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(width, color);
        gradientDrawable.setCornerRadius((float) this.cornerRadius);
        this.borderDrawable = gradientDrawable;
        Drawable drawable = context.getDrawable(R.drawable.d_o);
        // Handle width, padding and layer spacing are set only when the handle drawable loads;
        // otherwise handleWidth stays 0 and onMeasure reserves no handle room.
        if (drawable != null) {
            this.handleDrawable = drawable;
            this.handleWidth = (int) DensityUtils8.dpToPx(12.0f, context);
            this.startPadding = DensityUtils8.dpToPx(0.0f, context);
            this.paddingPx = (int) DensityUtils8.dpToPx(2.0f, getContext());
            this.layerOne.spacing = this.paddingPx;
            this.layerTwo.spacing = this.paddingPx;
            this.layerThree.spacing = this.paddingPx;
            this.layerFour.spacing = this.paddingPx;
            this.layerOne.animated = false;
            this.layerTwo.animated = false;
            this.layerThree.animated = false;
            this.layerFour.animated = false;
        }
    }

    @Override
    public final void setWaveData(AVMusicWaveBean aVMusicWaveBean) {
        // Spacing is reassigned after the superclass takes the data, so each layer ends with
        // paddingPx.
        super.setWaveData(aVMusicWaveBean);
        this.layerOne.spacing = this.paddingPx;
        this.layerTwo.spacing = this.paddingPx;
        this.layerThree.spacing = this.paddingPx;
        this.layerFour.spacing = this.paddingPx;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Handle room is reserved on the right: a 360 px width with padding 0 and handleWidth 36
        // leaves 324 px for the wave.
        this.contentWidth = (View.MeasureSpec.getSize(i) - ((int) this.startPadding)) - this.handleWidth;
        // Sizes come straight from the measure specs, not from measured dimensions.
        this.viewHeight = View.MeasureSpec.getSize(i2);
        this.layerOne.setSize(this.contentWidth, this.viewHeight);
        this.layerTwo.setSize(this.contentWidth, this.viewHeight);
        this.layerThree.setSize(this.contentWidth, this.viewHeight);
        this.layerFour.setSize(this.contentWidth, this.viewHeight);
    }

    public MusicWaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
