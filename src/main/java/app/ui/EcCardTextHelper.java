/*
 * Static text helpers for the feed card, each used on its own. They bold one <b> pair in a string,
 * format milliseconds as a clock string, pick the coupon text by claim state, and start a
 * countdown to a card's expiry. startCountdown returns a CountDownDisposable that shares its
 * cancel flag with the timer wrapper.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedCardParams;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;
import kotlin.text.u;

public final class EcCardTextHelper {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Returns styled text only when both tag positions are found and start comes before end.
     * Otherwise it returns the input string, and any throwable also gives the input back
     * unchanged.
     */
    public static CharSequence applyBoldTags(String html) {
        Object result = html;
        try {
            int start = a0.LJJIL(html, "<b>", DEFAULT_OFFSET, false, 6);
            int end = a0.LJJIL(html, "</b>", DEFAULT_OFFSET, false, 6);
            if (start != -1 && end != -1 && start < end) {
                // The builder gets the text produced by u.LJJI for each tag with an empty string.
                // The span end of end minus 3 subtracts the three characters of "<b>", which come
                // before the closing tag.
                String plain = u.LJJI(
                        u.LJJI(html, "<b>", "", false),
                        "</b>",
                        "",
                        false
                );
                SpannableStringBuilder sb = new SpannableStringBuilder(plain);
                Typeface tfBold;
                MetricAffectingSpan span;
                // TypefaceSpan(Typeface) exists only from API 28, so older versions fall back to
                // StyleSpan(1), which is Typeface.BOLD. A null weight-700 typeface also falls
                // back.
                if (Build.VERSION.SDK_INT >= 28
                        && (tfBold = TypefaceFactory2.createTypeface(
                        0.0f, 700, 16.0f, 0.0f,
                        16.0f, 0.0f,
                        DEFAULT_OFFSET,
                        null,
                        224
                )) != null) {
                    span = new TypefaceSpan(tfBold);
                } else {
                    span = new StyleSpan(1);
                }
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A setSpan failure is swallowed,
                    // and the builder is still returned without the span.
                    sb.setSpan(span, start, end - 3, 33);
                } catch (Throwable ignored) {}
                result = sb;
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            Object createFailure = new ResultFailure(th);
            Result2.constructor_impl(createFailure);
            result = createFailure;
        }
        // After a caught throwable, result holds a ResultFailure. Clearing it makes the last line
        // return the original html.
        if (Result2.isFailure_impl(result)) {
            result = null;
        }
        CharSequence charSequence = (CharSequence) result;
        return charSequence == null ? html : charSequence;
    }

    /**
     * Seconds are truncated and hours do not wrap at 24. For example, 3,725,999 ms gives 3725 s,
     * which is 1 h, 2 min and 5 s, or 01:02:05 in the pattern.
     */
    public static String formatDuration(long ms) {
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return ViewUtils5.format(
                Locale.US,
                "%02d:%02d:%02d",
                Arrays.copyOf(
                        new Object[]{
                                Long.valueOf(hours),
                                Long.valueOf(minutes),
                                Long.valueOf(seconds)
                        }, 3
                )
        );
    }

    /**
     * Claimed state picks claimed or unclaimed text, and a discountPosition of exactly 1 picks the
     * sale variant. A null style or position counts as not 1. Null params always give null. For
     * example, claimed with position 1 gives saleClaimedText.
     */
    public static String getCouponText(CardClickTarget target, FeedEcCardStyle.FeedEcCardCouponStyle style) {
        if (target.claimed) {
            if (style == null || style.discountPosition == null || style.discountPosition.intValue() != 1) {
                FeedCardParams params = target.params;
                if (params != null) {
                    return params.claimedText;
                }
                return null;
            }
            FeedCardParams params = target.params;
            if (params != null) {
                return params.saleClaimedText;
            }
            return null;
        }
        if (style == null || style.discountPosition == null || style.discountPosition.intValue() != 1) {
            FeedCardParams params = target.params;
            if (params != null) {
                return params.unclaimedText;
            }
            return null;
        }
        FeedCardParams params = target.params;
        if (params != null) {
            return params.saleUnclaimedText;
        }
        return null;
    }

    /**
     * An expiry already past is clamped to now, giving a 0 ms timer. An expiry 5,000 ms ahead runs
     * 5,000 ms. The same BooleanHolder goes to the wrapper and to the disposable.
     */
    public static CountDownDisposable startCountdown(CardClickTarget target, Function2 onTick, Function0 onFinish) {
        BooleanHolder cancelled = new BooleanHolder();
        long now = System.currentTimeMillis();
        Long expireTime = target.expireTime;
        long end = expireTime.longValue() > now ? expireTime.longValue() : now;
        CountDownTimer timer = new CountdownTimerWrapper(
                onTick,
                cancelled,
                onFinish,
                end - now
        ).start();
        return new CountDownDisposable(cancelled, timer);
    }
}
