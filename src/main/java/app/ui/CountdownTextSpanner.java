/*
 * Renders a countdown into a placeholder inside a text view's text and draws it as a colored badge
 * span. bind copies the view's text into builder, derives the remaining time from config.endTime
 * and renders it once. When under a day is left and autoCountdown is on, it also starts a
 * CountdownTickTimer2 that re-renders every second. That timer shares builder, spanStart and
 * spanEnd, so each render replaces exactly the range the previous one wrote.
 */
package app.ui;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.TimeUnit;

import kotlin.text.a0;

public final class CountdownTextSpanner {
    public SpannableStringBuilder builder;
    public CountDownTimer countDownTimer;
    /**
     * This is the range the last render wrote; for example, an 8-character string written at 5
     * gives spanStart 5 and spanEnd 13.
     */
    public int spanEnd;
    public int spanStart;
    /**
     * This holds the width measured from the first rendered string, which later badges reuse; 0
     * means not measured yet, and bind does not reset it.
     */
    public float textWidth = 0f;

    public CountdownTextSpanner() {
    }

    public final void bind(ScalableTextView2 textView, CountdownSpanConfig config) {
        // Cancelling first stops an earlier timer from writing into a builder that is about to be
        // replaced.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        builder = new SpannableStringBuilder(textView.getText());

        // endTime 0 means no countdown, and the text is set back unchanged. endTime is in seconds:
        // an end 90 minutes ahead gives until 5,400,000 ms and hours 1.
        if (config.endTime != 0) {
            long until = config.endTime * 1_000L - System.currentTimeMillis();
            long hours = TimeUnit.MILLISECONDS.toHours(until);

            // A past end renders zero, 00:00:00, and fires onFinish straight away.
            if (until < 0) {
                this.updateCountdown(textView, config, 0);
                if (config.onFinish != null) {
                    config.onFinish.invoke();
                }
            } else {
                updateCountdown(textView, config, until);
            }

            // Ticking starts only with under 24 whole hours left and autoCountdown set; with 30
            // hours left, the text stays a static day count.
            if (hours < 24 && config.autoCountdown) {
                countDownTimer = new CountdownTickTimer2(until, this, textView, config).start();
            }
        }

        textView.setText(builder);
    }

    public final void updateCountdown(ScalableTextView2 textView, CountdownSpanConfig config, long time) {
        CharSequence text = textView.getText();
        // The placeholder is searched in the view's current text while builder is edited, so the
        // two must match, as they do right after bind. An index outside 0..length-1 leaves builder
        // untouched.
        int start = a0.LJJIL(text, config.placeholder, 0, true, 2);

        if (start >= 0 && start < text.length()) {
            int end = start + config.placeholder.length();
            if (builder != null) {
                applyCountdownSpan(builder, textView, start, end, time, config);
            }
        }
    }

    public final void applyCountdownSpan(SpannableStringBuilder builder, ScalableTextView2 textView, int start, int end, long time, CountdownSpanConfig config) {
        // An out-of-range start or end changes nothing, spanStart and spanEnd included.
        if (start < 0 || end > builder.length()) return;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // For example, 3,723,000 ms gives 1, 2 and 3, shown as 01:02:03. Exactly 24 hours shows
        // 24:00:00, since only values above 24 switch to days; 50 hours gives days 2.
        long hours = timeUnit.toHours(time);
        long minutes = timeUnit.toMinutes(time) % 60;
        long seconds = timeUnit.toSeconds(time) % 60;

        long days = hours / 24;

        // More than a day left shows the day count, otherwise HH:mm:ss.
        String str;
        if (hours > 24) {
            str = ResourceUtils4.getQuantityStringFormatted(R.plurals.sv, (int) days, Integer.valueOf((int) days));
        } else {
            str = ViewUtils5.formatString("%02d:%02d:%02d", new Object[]{hours, minutes, seconds});
        }

        // The cached width also applies to strings of another length; a null paint keeps 0, so the
        // next render measures again.
        if (textWidth == 0) {
            Paint paint = textView.getPaint();
            this.textWidth = paint == null ? 0 : paint.measureText(str);
        }

        builder.replace(start, end, str);
        // The replacement shifts later text, so the new range is taken from the new string's
        // length and stored for the next tick.
        int newEnd = start + str.length();
        spanStart = start;
        spanEnd = newEnd;
        if (newEnd > builder.length()) return;

        SpanParams spanParams = new SpanParams((int) textWidth, str, config.backgroundColor);
        BadgeSpan badgeSpan = new BadgeSpan(spanParams);

        // setSpan errors are swallowed, leaving the text without that span rather than failing the
        // render.
        try {
            builder.setSpan(badgeSpan, start, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignore) {
        }

        // fontColor overrides the color; when it is null, the view's current text color is used.
        int textColor = config.fontColor != null ? config.fontColor : textView.getCurrentTextColor();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);

        try {
            builder.setSpan(colorSpan, start, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignore) {
        }
    }
}
