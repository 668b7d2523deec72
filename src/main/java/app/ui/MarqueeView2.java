/*
 * Draws one line of text that scrolls sideways when it is wider than the view, and can fade the
 * edges with a gradient mask. setText builds the string to draw and asks for layout. onMeasure
 * picks the width, decides whether scrolling is needed and rebuilds the gradient. While running,
 * onDraw moves the offset by the uptime that has passed, counts passes and schedules its next
 * frame every 16 ms. stopAnimation moves the view into the running state (0) and resetAnimation
 * returns it to the stopped state (2); both share the offset, frame time and loop count.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public class MarqueeView2 extends View {
    /**
     * Delay in milliseconds between scroll frames, about 62 frames a second.
     */
    public final long SCROLL_FRAME_INTERVAL = 16L;
    // Animation state: 0 = running, 2 = stopped
    public int animState;
    /**
     * Scroll rate in pixels per second, since onDraw moves elapsed ms * speed / 1000 pixels per
     * frame. It defaults to 25 unless set by the XML attribute.
     */
    public int speed;
    /**
     * A value of -1 means no cap. The same check also decides whether setText repeats the text.
     */
    public int maxWidth;
    public TypefaceHelper textPaint;
    /**
     * Stays null when no gradient is chosen. Otherwise it holds a mask painted over the text with
     * DST_IN.
     */
    public Paint gradientPaint;
    public boolean isTextInCenterVertical;

    // Marquee Item properties
    public String displayText;
    /**
     * Width of displayText, which may hold several copies of the text. onMeasure uses it and it is
     * the modulus that wraps the offset.
     */
    public float displayTextWidth;
    /**
     * Width of a single copy. Pass counting and the needsScroll test compare against it.
     */
    public float textWidth;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * The offset grows negative when scrolling left and positive when reversed. The modulo in
     * onDraw keeps its size below displayTextWidth.
     */
    public float scrollOffset;
    /**
     * Zero means there is no earlier frame, so the next onDraw draws without moving the text.
     */
    public long lastFrameTime = 0L;
    /**
     * Counts how many textWidth-sized distances have scrolled past since the last reset.
     */
    public int loopCount = 0;
    public int maxRound = 1;
    public boolean isReversed;

    public GradientType gradientType = GradientType.NONE;
    public int gradientWidth = 0;
    /**
     * Set by onMeasure when the chosen width is narrower than one copy of the text.
     */
    public boolean needsScroll = false;
    /**
     * Default paint for the offscreen layer, so the mask blends only inside that layer.
     */
    public final Paint layerPaint = new Paint();

    /**
     * Reads the styled attributes once. Font style 2 maps to 51, 3 to 72 and any other value to
     * 41, and that number is passed to applyFont. The view starts in the stopped state.
     */
    public MarqueeView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.isTextInCenterVertical = false;
        this.speed = 25;
        this.maxWidth = 0;
        this.textPaint = new TypefaceHelper();
        this.textPaint.setAntiAlias(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TTLiveMarqueeView);

        speed = ta.getDimensionPixelSize(R.styleable.TTLiveMarqueeView_ttlive_marquee_speed, speed);
        int textColor = ta.getColor(R.styleable.TTLiveMarqueeView_ttlive_marquee_txt_color, 0);
        int shadowColor = ta.getColor(R.styleable.TTLiveMarqueeView_ttlive_marquee_txt_shadow, 0);
        int fontStyle = ta.getInt(R.styleable.TTLiveMarqueeView_ttlive_marquee_font, 1);

        int fontSize;
        switch (fontStyle) {
            case 2:
                fontSize = 51;
                break;
            case 3:
                fontSize = 72;
                break;
            default:
                fontSize = 41;
                break;
        }

        // The XML default of -1 leaves both width capping and text repetition off.
        maxWidth = ta.getDimensionPixelSize(R.styleable.TTLiveMarqueeView_ttlive_marquee_max_width, -1);
        maxRound = ta.getInt(R.styleable.TTLiveMarqueeView_ttlive_marquee_max_round, 1);

        int gradientTypeValue = ta.getInt(R.styleable.TTLiveMarqueeView_ttlive_marquee_gradient_type, 0);
        switch (gradientTypeValue) {
            case 1:
                gradientType = GradientType.START;
                break;
            case 2:
                gradientType = GradientType.END;
                break;
            case 3:
                gradientType = GradientType.BOTH;
                break;
            default:
                gradientType = GradientType.NONE;
                break;
        }

        gradientWidth = ta.getDimensionPixelSize(R.styleable.TTLiveMarqueeView_ttlive_marquee_gradient_width, 0);
        // Every attribute is read before the recycle, since the array must not be used after it.
        ta.recycle();

        textPaint.applyFont(fontSize);
        textPaint.setShadowLayer(1.0f, 1.0f, 1.0f, shadowColor);
        textPaint.setColor(textColor);
        // Metrics are taken after the font is applied, because onMeasure takes the height from
        // them and onDraw places the baseline with them.
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        // Start in the stopped state
        animState = 2;
    }

    public void setMarqueeCallback(MarqueeCallback2 callback) {
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setTextShadow(int color) {
        if (textPaint != null) {
            textPaint.setShadowLayer(1.0F, 1.0F, 1.0F, color);
        }
    }

    public void setTextColor(int color) {
        if (textPaint != null) {
            textPaint.setColor(color);
        }
    }

    /**
     * Passes its value straight to applyFont. setMarqueeFont instead maps a style number 1 to 3 to
     * a size first.
     */
    public void setTuxFont(int fontStyle) {
        if (textPaint == null) return;
        textPaint.applyFont(fontStyle);
        textPaint.getFontMetrics(fontMetrics);
    }

    public void setTextShader(Shader shader) {
        if (textPaint != null) {
            textPaint.setShader(shader);
        }
    }

    /**
     * Uses the same number-to-type mapping as the constructor. The mask is rebuilt at once with
     * the current measured width.
     */
    public void setGradientType(int type) {
        switch (type) {
            case 1:
                gradientType = GradientType.START;
                break;
            case 2:
                gradientType = GradientType.END;
                break;
            case 3:
                gradientType = GradientType.BOTH;
                break;
            default:
                gradientType = GradientType.NONE;
                break;
        }
        updateGradient();
    }

    public void setGradientWidth(int width) {
        this.gradientWidth = width;
        updateGradient();
    }

    /**
     * The metrics are refreshed so the next measure and draw use the new font's height and
     * baseline.
     */
    public void setMarqueeFont(int fontType) {
        int fontSize;
        switch (fontType) {
            case 2:
                fontSize = 51;
                break;
            case 3:
                fontSize = 72;
                break;
            default:
                fontSize = 41;
                break;
        }

        if (textPaint != null) {
            textPaint.applyFont(fontSize);
            textPaint.getFontMetrics(fontMetrics);
        }
    }

    public void setIsTextInCenterVertical(boolean isCenter) {
        isTextInCenterVertical = isCenter;
        invalidate();
    }

    public void setMaxRound(int max) {
        this.maxRound = max;
    }

    /**
     * Replaces the drawn text and rewinds the scroll. With maxRound 2 it appends three copies,
     * each followed by four spaces.
     */
    public final void setText(String text, boolean isReverse) {
        textWidth = textPaint.measureText(text);

        if (textPaint == null) return;

        // With maxWidth left at -1, no text is repeated. With maxRound 1, "ab" becomes "ab
        // ab    ", so the next copy follows the first while scrolling.
        if (maxWidth != -1 && textWidth > maxWidth) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= maxRound; i++) {
                sb.append(text);
                sb.append("    ");
            }
            displayText = sb.toString();
        } else {
            displayText = text;
        }

        // Measured after the padding spaces are added, so the wrap length covers the gaps too.
        displayTextWidth = textPaint.measureText(displayText);
        // Rewinding here makes the new text start from its first character on the next frame.
        scrollOffset = 0.0f;
        lastFrameTime = 0L;

        try {
            requestLayout();
        } catch (Throwable ignored) {
        }
        // When reversed, onDraw lines up the text's right end with the view's right edge and
        // scrolls it rightward.
        isReversed = isReverse;
    }

    /**
     * From the stopped state it also clears the offset and frame time, so scrolling starts fresh.
     * Either path invalidates so that onDraw starts ticking.
     */
    public final void stopAnimation() {
        if (animState == 0) {
            // Already running
            return;
        }
        if (animState == 1) {
            // Resume without resetting the offset
            animState = 0;
            invalidate();
        } else if (animState == 2) {
            // Currently stopped, restart from the beginning
            scrollOffset = 0.0f;
            lastFrameTime = 0L;
            animState = 0;
            invalidate();
        }
    }

    /**
     * Does nothing when already stopped. Clearing loopCount gives the next run its full maxRound
     * passes.
     */
    public final void resetAnimation() {
        if (animState != 2) {
            loopCount = 0;
            animState = 2;
            scrollOffset = 0.0f;
            lastFrameTime = 0L;
            invalidate();
        }
    }

    /**
     * The ratio is the gradient width over the measured width. For example, 20 px on a 200 px view
     * gives 0.1, so a one-sided fade covers the first or last 10%. The enum's ordinal picks a
     * left, right or two-sided fade. Any other ordinal returns and leaves the previous paint in
     * place.
     */
    public final void updateGradient() {
        if (gradientType == GradientType.NONE) {
            gradientPaint = null;
            return;
        }

        float gradientRatio = (float) gradientWidth / (float) getMeasuredWidth();
        Pair<int[], float[]> gradientData;

        switch (gradientType.ordinal()) {
            case 1:
                gradientData = new Pair<>(
                        new int[]{0, -1, -1},
                        new float[]{0.0f, gradientRatio, 1.0f}
                );
                break;
            case 2:
                gradientData = new Pair<>(
                        new int[]{-1, -1, 0},
                        new float[]{0.0f, 1.0f - gradientRatio, 1.0f}
                );
                break;
            case 3:
                gradientData = new Pair<>(
                        new int[]{0, -1, -1, 0},
                        new float[]{0.0f, gradientRatio, 1.0f - gradientRatio, 1.0f}
                );
                break;
            default:
                return;
        }

        // Color 0 is fully transparent and -1 is opaque white. Under DST_IN the drawn text keeps
        // only the alpha of the mask, so it fades out where the mask is transparent.
        gradientPaint = new Paint();
        gradientPaint.setColor(textPaint.getColor());
        gradientPaint.setShader(new LinearGradient(
                0.0f, 0.0f, (float) getMeasuredWidth(), 0.0f,
                gradientData.first, gradientData.second,
                Shader.TileMode.CLAMP));
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Stopping here halts the self-scheduling redraws, since onDraw only posts the next frame
     * while running.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animState == 0) {
            resetAnimation();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws nothing when there is no text or it measures zero wide.
        if (TextUtils.isEmpty(displayText) || displayTextWidth == 0.0f) {
            return;
        }

        // Text that fits is kept in the stopped state, so it stays still at offset 0.
        if (!needsScroll) {
            resetAnimation();
        }

        float xPos = isReversed ? ((float) getWidth() - displayTextWidth) : 0.0f;
        long currentTime = SystemClock.uptimeMillis();

        if (lastFrameTime > 0L) {
            // For example, 32 ms at speed 25 moves the text 0.8 px.
            float delta = (currentTime - lastFrameTime) * speed / 1000.0f;
            float prevAbsOffset = Math.abs(scrollOffset);
            scrollOffset += (float) (isReversed ? 1 : -1) * delta;

            float absOffset = Math.abs(scrollOffset);
            // A pass is counted when the offset crosses a multiple of textWidth. With textWidth
            // 100, going from 99.5 to 100.3 moves the quotient from 0 to 1.
            if ((int) (absOffset / textWidth) > (int) (prevAbsOffset / textWidth)) {
                loopCount++;
            }

            // The offset is zeroed here as well, because resetAnimation does nothing if the view
            // is already stopped.
            if (loopCount >= maxRound) {
                resetAnimation();
                scrollOffset = 0.0f;
            } else {
                // Java's float remainder keeps the sign, so the text keeps moving the same way
                // while wrapping over the repeated copies.
                scrollOffset %= displayTextWidth;
            }
        }

        // The frame time is saved only while running, so a stopped view keeps lastFrameTime at 0
        // and later draws don't move it.
        if (animState == 0) {
            lastFrameTime = currentTime;
        }

        float yPos;
        // The ascent is negative, so this centers the glyph box. For example, height 60, ascent
        // -40 and descent 10 give a baseline of (60 - 10 + 40) / 2 = 45.
        if (isTextInCenterVertical) {
            yPos = ((float) getHeight() - fontMetrics.descent - fontMetrics.ascent) / 2.0f;
        } else {
            // Puts the top of the font box at y = 0.
            yPos = -fontMetrics.top;
        }

        // The offscreen layer keeps the DST_IN mask from erasing anything drawn under this view.
        // The mask is applied only while scrolling.
        if (animState == 0 && gradientType != GradientType.NONE && gradientPaint != null) {
            int saveCount = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), layerPaint);
            canvas.drawText(displayText, xPos + scrollOffset, yPos, textPaint);
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), gradientPaint);
            canvas.restoreToCount(saveCount);
        } else {
            canvas.drawText(displayText, xPos + scrollOffset, yPos, textPaint);
        }

        // Schedules the next frame only while running with text that overflows. This is the only
        // thing that keeps the animation going.
        if (animState == 0 && needsScroll) {
            postInvalidateDelayed(SCROLL_FRAME_INTERVAL);
        }
    }

    /**
     * The width is the smallest of the text width, maxWidth (when not -1) and the size in the
     * width spec. The height always comes from the font metrics, whatever the height spec says.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int targetWidth = (int) displayTextWidth;
        if (maxWidth != -1 && targetWidth > maxWidth) {
            targetWidth = maxWidth;
        }

        int maxSize = MeasureSpec.getSize(widthMeasureSpec);
        if (targetWidth > maxSize) {
            targetWidth = maxSize;
        }

        // Compared with one copy's width, not the repeated display text.
        needsScroll = targetWidth < textWidth;
        int measuredHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        setMeasuredDimension(targetWidth, measuredHeight);

        // The mask is rebuilt here because its stops depend on the width just measured.
        updateGradient();
    }
}
