/*
 * Loads and caches the intro and tips texts for the dual-device QR code screen and styles them for
 * display. Each text has a BehaviorSubject that receives the result and an AtomicBoolean that
 * gates loading. A load call sets its flag, runs a one-unit timer whose value is mapped into text,
 * and hands the outcome to a success consumer, which publishes and leaves the flag set, or to an
 * error consumer, which publishes fallback text and clears the flag. highlightKeywords and
 * appendIcon add bold and icon spans to a built text.
 */
package app.ui;

import Y.LiveDrawFunction;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.a0;

public final class DualDeviceQRCodeHelper {
    /**
     * Subscribers to either subject receive the most recent published text, whether it was loaded
     * or is the fallback.
     */
    public static final BehaviorSubject2<SpannableStringBuilder> introSubject;
    public static final BehaviorSubject2<SpannableStringBuilder> tipsSubject;

    /**
     * Each flag is true from the start of a load until its error consumer clears it; a successful
     * load leaves it true.
     */
    public static final AtomicBoolean introLoading;
    public static final AtomicBoolean tipsLoading;

    static {
        BehaviorSubject2<SpannableStringBuilder> behaviorSubject = new BehaviorSubject2<>();
        introSubject = behaviorSubject;
        BehaviorSubject2<SpannableStringBuilder> behaviorSubject2 = new BehaviorSubject2<>();
        tipsSubject = behaviorSubject2;
        introLoading = new AtomicBoolean(false);
        tipsLoading = new AtomicBoolean(false);
    }

    /**
     * Returns true when a load is running or has already succeeded and starts nothing; returns
     * false after starting a new load.
     */
    public static boolean loadContentTips() {
        if (tipsLoading.get()) {
            Logger26.debug("DualDeviceQRCodeHelper", "has tips cache");
            return true;
        } else {
            tipsLoading.set(true);
            Logger26.debug("DualDeviceQRCodeHelper", "load tips start");
            // The result arrives on the subject, not through the return value, so callers must
            // observe tipsSubject.
            Observable4.timer(1)
                    .map(TipsTextFactory.INSTANCE)
                    .compose(new IoMainSchedulerTransformer2<>())
                    .subscribe(ContentTipsCacheConsumer.INSTANCE, ContentTipsCacheErrorConsumer.INSTANCE);
            return false;
        }
    }

    /**
     * Returns true when an intro load is running or has succeeded; otherwise starts one and
     * returns false.
     */
    public static boolean loadIntro(Fragment fragment) {
        if (introLoading.get()) {
            Logger26.debug("DualDeviceQRCodeHelper", "has intro cache");
            return true;
        } else {
            introLoading.set(true);
            Logger26.debug("DualDeviceQRCodeHelper", "load intro start");
            // Unlike the tips load, this chain is passed through
            // LifecycleBinder5.forFragment(fragment) before subscribing, and the fragment is also
            // handed to the mapping function that produces the text.
            LifecycleSubscribeProxy observeOn = (LifecycleSubscribeProxy) Observable4.timer(1)
                    .map(new LiveDrawFunction(fragment, 7))
                    .compose(new IoMainSchedulerTransformer2<>())
                    .as(LifecycleBinder5.forFragment(fragment));

            observeOn.subscribe(IntroCacheConsumer.INSTANCE, IntroCacheErrorConsumer.INSTANCE);

            return false;
        }
    }

    /**
     * Bolds each keyword within a copy of the text. There is one lookup per keyword, so at most
     * one occurrence of each is bolded; for example, keywords "A" and "B" in "A B A" give two
     * spans.
     */
    public static SpannableStringBuilder highlightKeywords(CharSequence text, String... highlightWords) {

        SpannableStringBuilder styledContent = new SpannableStringBuilder(text);
        for (String keyword : highlightWords) {
            int startIndex = a0.LJJIL(text, keyword, 0, false, 6);

            // A negative start skips the keyword, so a keyword that is not found adds no span.
            if (startIndex >= 0) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                int endIndex = startIndex + keyword.length();

                // A failing setSpan is swallowed so one bad range does not stop the remaining
                // keywords.
                try {
                    styledContent.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Throwable ign) {
                }
            }
        }
        return styledContent;
    }

    /**
     * Puts a tinted 12 dp icon over the first match of appendText in content, in place. Nothing
     * changes when the drawable cannot be built or the text is not found.
     */
    public static void appendIcon(Context context, SpannableStringBuilder content, String imageTosUrl, String appendText) {

        Drawable lb = DrawableBuilderKt.getDrawable("tiktok_live_game_demand_2", imageTosUrl);
        if (lb != null) {

            lb.setTint(ThemeAttributeResolver.resolveThemeColor(R.attr.esi, context));
            // The bounds are square: both sides are the same 12 dp value converted to pixels.
            lb.setBounds(0, 0, DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(12))), DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(12))));
            int start = a0.LJJIL(content, appendText, 0, false, 6);
            if (start != -1) {
                int end = start + appendText.length();
                AlignedDrawableSpan span = new AlignedDrawableSpan(lb, 2);
                try {
                    // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the bold spans
                    // use.
                    content.setSpan(span, start, end, 33);
                } catch (Throwable ign) {
                }


            }
        }
    }
}
