/*
 * A TextView that shrinks its text until the whole string fits on one line within the padded width
 * and the font's height fits the padded height. It measures with a private copy of the paint,
 * starting each time from the size the view had at construction and stepping down 1 px at a time
 * to a 6 px floor. It then applies an optional offset and sets the result in sp. Fitting runs when
 * the text is set and when the width changes, and it can be turned off.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoFitTextView extends BaseTextView {
    /**
     * A separate paint, so trial sizes never change the paint the view draws with.
     */
    public final Paint measurePaint;
    public final float minTextSize;
    public boolean fitEnabled;
    public float adjustSize;
    public Paint.FontMetrics fontMetrics;
    /**
     * The text size in pixels at construction. Every fit starts again from this value rather than
     * from the current size.
     */
    public float maxTextSize;

    public AutoFitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.measurePaint = new TextPaint();
        this.minTextSize = 6.0f;
        this.fitEnabled = true;
        this.adjustSize = 0.0f;
        this.fontMetrics = null;
        this.measurePaint.set(getPaint());
        this.maxTextSize = getTextSize();
    }

    // Shrinks the text size step by step until the text fits the padded width and height
    public final void fitTextSize(int width, int height, String text) {
        // A view not yet laid out has width 0, so calls from setText made before layout stop here
        // without touching the fields.
        if (width <= 0) {
            return;
        }
        if (this.fitEnabled) {
            int availableWidth = (width - getPaddingLeft()) - getPaddingRight();
            int availableHeight = (height - getPaddingTop()) - getPaddingBottom();
            float f = this.maxTextSize;
            this.measurePaint.setTextSize(f);
            while (true) {
                // Each failed measurement lowers the size by 1 px. With a start of 40 px and text
                // that fits only at 31 px, nine steps are taken. Reaching 6 px stops the loop even
                // if the text still overflows.
                if (this.measurePaint.measureText(text) <= availableWidth) {
                    break;
                }
                f -= 1.0f;
                float min = this.minTextSize;
                if (f <= min) {
                    f = min;
                    break;
                } else {
                    this.measurePaint.setTextSize(f);
                }
            }
            this.fontMetrics = this.measurePaint.getFontMetrics();
            int textHeight = (int) Math.ceil(this.fontMetrics.descent - this.fontMetrics.ascent);
            // The height check continues from the size the width loop settled on. It uses the
            // font's ascent-to-descent span, not the text's actual glyph height.
            while (true) {
                if (textHeight <= availableHeight) {
                    break;
                }
                f -= 1.0f;
                float min = this.minTextSize;
                if (f <= min) {
                    f = min;
                    break;
                }
                this.measurePaint.setTextSize(f);
                this.fontMetrics = this.measurePaint.getFontMetrics();
                textHeight = (int) Math.ceil(this.fontMetrics.descent - this.fontMetrics.ascent);
            }
            if (this.adjustSize != 0.0f) {
                // The offset is added after the floor is applied, so a negative offset can bring
                // the final size below 6 px.
                f += this.adjustSize;
            }
            // The size so far is in pixels, but setTextSize(float) takes sp, so it is divided by
            // scaledDensity. For example, 30 px at a scaledDensity of 2 becomes 15 sp.
            setTextSize(f / getContext().getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override // android.widget.TextView, android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes trigger a refit, so a change in height alone keeps the current size.
        if (w != oldw) {
            fitTextSize(w, h, getText().toString());
        }
    }

    public void setAdjustSize(float f) {
        this.adjustSize = f;
    }

    @Override
    public void setEnableFitSize(boolean z) {
        this.fitEnabled = z;
    }

    @Override // android.widget.TextView
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // Null text is measured as an empty string, which always fits the width check.
        String text = charSequence == null ? "" : charSequence.toString();
        fitTextSize(getWidth(), getHeight(), text);
    }
}
