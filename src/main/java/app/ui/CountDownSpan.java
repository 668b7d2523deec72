/*
 * ReplacementSpan that draws a live countdown to config.endTime. When more than 24 whole hours
 * remain, it draws a day count plus a plural label. Otherwise it draws an hh:mm:ss clock. getSize
 * measures the width once and caches it in cachedWidth. draw recomputes the remaining time on
 * every call and paints an optional rounded background through drawBackground. buildPaint derives
 * the text paint from the TPFormat, using a host font when one is available.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.bytedance.android.livesdkapi.host.IHostTux;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import webcast.data.TPCountDownConfig;
import webcast.data.TPFormat;
import webcast.data.TouchPointColor;
import webcast.data.TouchPointPadding;

public final class CountDownSpan extends ReplacementSpan {
    /**
     * Widest background box seen so far, in pixels. getSize seeds it, and drawBackground only ever
     * grows it.
     */
    public float cachedHeight;
    /**
     * Width reported to layout. 0 means not yet measured; once it is non-zero, getSize returns it
     * without measuring again.
     */
    public int cachedWidth;
    public final TPCountDownConfig config;
    public final TPFormat format;

    // Splits the remaining time into total hours, minutes, seconds and whole days
    public static CountdownParts splitCountdown(long j) {
        // Hours are a total, not taken modulo 24. For example, 90061 s gives hours 25, minutes 1,
        // seconds 1 and days 1.
        return new CountdownParts(DurationCompanion.toLong(j, TimeUnit2.HOURS), DurationCompanion.inWholeMinutes(j) % ((long) 60), DurationCompanion.inWholeSeconds(j) % ((long) 60), DurationCompanion.toLong(j, TimeUnit2.DAYS));
    }

    /**
     * Returns the caller's paint unchanged when there is no format. Otherwise it returns a newly
     * created paint, so the caller's paint is never changed.
     */
    public static Paint buildPaint(Paint paint, TPFormat tPFormat) {
        if (tPFormat == null) {
            return paint;
        }
        int textColor;
        Integer valueOf = null;
        String str = tPFormat.color;
        // An empty color string counts as unset, and the base paint's color is kept.
        if (str.length() <= 0) {
            str = null;
        }
        if (str != null) {
            textColor = TextParser.parseColor(str);
        } else {
            textColor = paint.getColor();
        }
        str = tPFormat.tuxFont;
        // An empty font name skips the host font lookup entirely.
        if (str.length() <= 0) {
            str = null;
        }
        if (str != null) {
            HostService service = null;
            try {
                service = ServiceLocator26.getService(IHostTux.class);
            } catch (Throwable th) {
                // The host font service is optional; fall through to the plain paint
            }
            IHostTux iHostTux = (IHostTux) service;
            if (iHostTux != null) {
                valueOf = iHostTux.getTuxFont(str);
            }
            // If there is no service or no such font, flow drops to the weight-based copy below.
            if (valueOf != null) {
                TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
                typefaceBuilder.set(paint);
                typefaceBuilder.setTuxFont(valueOf.intValue());
                typefaceBuilder.setColor(textColor);
                return typefaceBuilder;
            }
        }
        Paint paint2 = new Paint(paint);
        paint2.setColor(textColor);
        paint2.setTypeface(TextStyleHelper.typefaceOf(tPFormat.weight, 100));
        return paint2;
    }

    public CountDownSpan(TPFormat tPFormat, TPCountDownConfig tPCountDownConfig) {
        this.format = tPFormat;
        this.config = tPCountDownConfig;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // Measured only while cachedWidth is 0. The width fixed at the first layout is reused even
        // after the countdown switches from the day form to the clock form.
        if (this.cachedWidth == 0) {
            Paint buildPaint = buildPaint(paint, this.format);
            float f = 0.0f;
            TouchPointPadding touchPointPadding = this.config.padding;
            if (touchPointPadding != null) {
                // Padding is added on both sides of the number box.
                f = DpConverter2.dpToPx(touchPointPadding.horizontal);
            }
            long toLong;
            String str;
            long currentTimeMillis = this.config.endTime - TimeUtils5.now();
            // A past end time clamps to 0, which yields a zero countdown.
            if (currentTimeMillis < 0) {
                toLong = 0;
            } else {
                toLong = currentTimeMillis;
            }
            currentTimeMillis = toLong;
            // The clamped difference is read as a count of seconds.
            CountdownParts splitCountdown = splitCountdown(DurationUtilsKt.durationOfLong(currentTimeMillis, TimeUnit2.SECONDS));
            SpanWidths widths;
            // Strictly more than 24 whole hours selects the day form. Exactly 24 hours still shows
            // the clock as 24:00:00.
            if (DurationCompanion.toLong(DurationUtilsKt.durationOfLong(currentTimeMillis, TimeUnit2.SECONDS), TimeUnit2.HOURS) > 24) {
                // More than a day left: show "<days> <day label>"
                long days = splitCountdown.days;
                str = String.valueOf(days);
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(' ');
                String label = StringBuilderUtils.build(newBuilder.append(DisplayUtils3.getQuantityString(R.plurals.ol, (int) days)));
                float numberWidth = buildPaint.measureText(str) + (f * 2.0f);
                // The total is the padded number box plus the label, measured with the plain paint
                // just as draw renders it. The number box alone is the leading width.
                widths = new SpanWidths(paint.measureText(label) + numberWidth, numberWidth);
            } else {
                // Reserve room for the widest "hh:mm:ss" text
                float clockWidth = buildPaint.measureText("88:88:88") + (f * 2.0f);
                widths = new SpanWidths(clockWidth, clockWidth);
            }
            this.cachedWidth = Math.max(DimensionUtils2.toIntSize(widths.total), this.cachedWidth);
            // Seeds the minimum box width that drawBackground later draws.
            this.cachedHeight = Math.max(widths.leading, this.cachedHeight);
        }
        return this.cachedWidth;
    }

    /**
     * f and f2 are the left and top, f3 is the bottom, and f4 is the wanted box width. The box is
     * drawn at least cachedHeight wide, and that field grows to match.
     */
    public final void drawBackground(float f, float f2, float f3, float f4, Canvas canvas, Paint paint) {
        float max = Math.max(f4, this.cachedHeight);
        this.cachedHeight = max;
        TouchPointColor touchPointColor = this.config.backgroundColor;
        // With no background color nothing is drawn, but cachedHeight has still been updated
        // above.
        if (touchPointColor != null) {
            String str = touchPointColor.light;
            int backgroundColor = TextParser.parseColor(str);
            float radius = DpConverter2.dpToPx(this.config.backgroundRadius);
            int color = paint.getColor();
            // The paint color is swapped for the background and restored afterwards, so text later
            // drawn with the same paint keeps its own color.
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(new RectF(f, f2, max + f, f3), radius, radius, paint);
            paint.setColor(color);
        }
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Remaining time is recomputed on every draw, so each redraw shows the current value.
        Paint buildPaint = buildPaint(paint, this.format);
        float f2 = 0.0f;
        TouchPointPadding touchPointPadding = this.config.padding;
        if (touchPointPadding != null) {
            f2 = DpConverter2.dpToPx(touchPointPadding.horizontal);
        }
        long toLong;
        long currentTimeMillis = this.config.endTime - TimeUtils5.now();
        if (currentTimeMillis < 0) {
            toLong = 0;
        } else {
            toLong = currentTimeMillis;
        }
        currentTimeMillis = toLong;
        CountdownParts splitCountdown = splitCountdown(DurationUtilsKt.durationOfLong(currentTimeMillis, TimeUnit2.SECONDS));
        String str;
        int i6;
        String str3;
        // For example, 200000 s is 55 hours, which is more than 24. The span then draws "2"
        // followed by a space and the plural label.
        if (DurationCompanion.toLong(DurationUtilsKt.durationOfLong(currentTimeMillis, TimeUnit2.SECONDS), TimeUnit2.HOURS) > 24) {
            str = String.valueOf(splitCountdown.days);
            i6 = (int) splitCountdown.days;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(' ');
            str3 = StringBuilderUtils.build(newBuilder.append(DisplayUtils3.getQuantityString(R.plurals.ol, i6)));
            float measureText = buildPaint.measureText(str) + (2.0f * f2);
            drawBackground(f, (float) i3, (float) i5, measureText, canvas, paint);
            float baseline = (float) i4;
            canvas.drawText(str, f + f2, baseline, buildPaint);
            // The label uses the plain paint and starts right after the padded number box.
            canvas.drawText(str3, f + measureText, baseline, paint);
            return;
        }
        // For example, 3725 s gives "01:02:05". A clamped zero gives "00:00:00".
        str3 = StringFormatUtils.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(splitCountdown.hours), Long.valueOf(splitCountdown.minutes), Long.valueOf(splitCountdown.seconds)}, 3));
        drawBackground(f, (float) i3, (float) i5, buildPaint.measureText(str3) + (2.0f * f2), canvas, paint);
        canvas.drawText(str3, f + f2, (float) i4, buildPaint);
    }
}
