/*
 * Draws text with an outline: a stroke-style TextPaint paints the ellipsized text, then the normal
 * text is drawn on top. The canvas is shifted by half the stroke width, and onMeasure grows both
 * sides by the full width so the outline fits. initAttributes creates strokePaint with the same
 * font and size as the main paint, and the setters keep the two paints in step. The null checks
 * cover calls made before initAttributes has created strokePaint.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerRTLStrokeSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class OutlineTextView extends ScalableTextView {

    public int strokeOffset;
    public int strokeWidth;
    public int strokeColor;
    public boolean strokeEnabled;

    public TextPaint strokePaint;

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override // initAttributes
    public void initAttributes(Context context, AttributeSet attrs, int i2) {
        super.initAttributes(context, attrs, i2);
        // The stroke width is 3 dp, converted to pixels.
        strokeWidth = (int) DimenUtils.dpToPx(3.0f);
        // The size is read before applyFont and set again in pixels (unit 0), so the font change
        // leaves the main paint's size as it was.
        float textSize = getTextSize();
        TextStyleHelper.applyFont(context, getPaint(), 6, 700);
        setTextSize(0, textSize);
        // Theme attribute color; it overwrites any value set through setStrokeColor before this
        // runs.
        strokeColor = ThemeUtils.resolveColor(R.attr.eiq, context);
        TextPaint strokePaint = new TextPaint();
        TextStyleHelper.applyFont(context, strokePaint, 6, 700);
        strokePaint.setTextSize(textSize);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint = strokePaint;
    }

    @Override // onDraw
    public void onDraw(Canvas canvas) {
        canvas.save();
        // A shift of half the stroke width on each axis keeps the outline inside the bounds that
        // onMeasure enlarged.
        canvas.translate(strokeWidth / 2f, strokeWidth / 2f);
        if (strokePaint != null) {
            // With the RTL stroke setting on, the ellipsis width loses half a stroke: 200 px wide
            // with a 6 px stroke gives 197.
            float measuredWidth = LiveRankStickerRTLStrokeSetting.INSTANCE.getValue()
                    ? getMeasuredWidth() - (strokeWidth / 2f)
                    : getMeasuredWidth();
            // Kept so the second pass can put back the configured width for the next draw.
            float originStroke = strokePaint.getStrokeWidth();
            CharSequence ellipsized = TextUtils.ellipsize(getText(), getPaint(), measuredWidth, TextUtils.TruncateAt.END);
            // The first stroke pass is shifted down by strokeOffset when enabled. A second pass
            // then draws at the baseline using strokeOffset as its width.
            float finalOriginStroke = strokeEnabled ? strokeOffset : 0;
            canvas.drawText(ellipsized.toString(), 0.0f, getBaseline() + finalOriginStroke, strokePaint);
            if (strokeEnabled) {
                strokePaint.setStrokeWidth(finalOriginStroke);
                canvas.drawText(ellipsized.toString(), 0.0f, getBaseline(), strokePaint);
                strokePaint.setStrokeWidth(originStroke);
            }
        }
        super.onDraw(canvas);
        // Restored only after super.onDraw, so the main text gets the same shift as the outline.
        canvas.restore();
    }

    @Override // onMeasure
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: text measured at 100 x 40 with a 6 px stroke becomes 106 x 46.
        setMeasuredDimension(getMeasuredWidth() + strokeWidth, getMeasuredHeight() + strokeWidth);
    }

    /**
     * The gradient runs from x 0 to the measured width of content. For 120 px it spans 0..120 with
     * evenly spaced colors, and text beyond that keeps the last color because of CLAMP.
     */
    public void setGradientColors(String content, int[] colors) {
        int measureTextWidth = (int) getPaint().measureText(content);
        LinearGradient shader = new LinearGradient(0, 0, measureTextWidth, 0, colors, null, Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
    }

    /**
     * The stored color is applied at once if the paint exists. Otherwise initAttributes later
     * replaces it with the theme color.
     */
    public void setStrokeColor(int nameColor) {
        strokeColor = nameColor;
        if (strokePaint != null) {
            strokePaint.setColor(nameColor);
        }
    }

    /**
     * Weight 700 is applied to both paints so the outline matches the fill; useBoldTypeface below
     * does the same with 900.
     */
    public void useMediumTypeface() {
        getPaint().setTypeface(TextStyleHelper.createTypefaceByWeight(700));
        if (strokePaint != null) {
            strokePaint.setTypeface(TextStyleHelper.createTypefaceByWeight(700));
        }
    }

    public void useBoldTypeface() {
        getPaint().setTypeface(TextStyleHelper.createTypefaceByWeight(900));
        if (strokePaint != null) {
            strokePaint.setTypeface(TextStyleHelper.createTypefaceByWeight(900));
        }
    }
}
