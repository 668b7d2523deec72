/*
 * Shows throttled carousel hint toasts and picks title and subtitle strings for hint UI. Both
 * methods choose strings the same way: the unavailable flag takes its own strings, otherwise the
 * carousel mode selects between NOT_AVAILABLE, FAKE and every other mode.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class CarouselTips {

    /**
     * Shared across calls; the initial -1 makes the first check see a gap of now + 1 ms, so the
     * first hint effectively always passes.
     */
    public static long lastHintTime = -1L;

    public static void showHint(Context context) {
        if (context == null) return;
        long now = System.currentTimeMillis();
        long minInterval = ((Number) HintIntervalConfig.INTERVAL.getValue()).longValue();
        // Throttle example: with an interval of 3000 and a last hint at 10000, a call at 12000
        // sees 2000 < 3000 and shows nothing.
        if (now - lastHintTime < minInterval) return;

        // Recorded as soon as the throttle passes, before the text is resolved.
        lastHintTime = now;
        FeatureFlags119 flags = FeatureFlags119.INSTANCE;
        String text;

        if (flags.isUnavailable()) {
            text = context.getString(R.string.fde);
        } else {
            CarouselMode mode = flags.getCarouselMode();
            int resId;
            switch (mode) {
                case NOT_AVAILABLE:
                    resId = R.string.fdb;
                    break;
                case FAKE:
                    resId = R.string.fd_;
                    break;
                default:
                    resId = R.string.fdi;
                    break;
            }
            text = context.getString(resId);
        }

        ToastHolder2 toast = new ToastHolder2(context, text, 0, 2);
        toast.show();
    }

    /**
     * Unlike showHint, this method uses context without a null check, so callers must pass a
     * non-null one.
     */
    public static final Pair<String, String> getHintTexts(Context context) {
        String title, subtitle;

        FeatureFlags119 flags = FeatureFlags119.INSTANCE;
        if (flags.isUnavailable()) {
            title = context.getString(R.string.fda);
            subtitle = context.getString(R.string.fde);
            return new Pair<>(title, subtitle);
        }

        CarouselMode mode = flags.getCarouselMode();
        Pair<Integer, Integer> resIds;

        switch (mode) {
            case NOT_AVAILABLE:
                resIds = new Pair<>(Integer.valueOf(R.string.fda), Integer.valueOf(R.string.fd9));
                break;
            case FAKE:
                resIds = new Pair<>(Integer.valueOf(R.string.fda), Integer.valueOf(R.string.m51));
                break;
            default:
                resIds = new Pair<>(Integer.valueOf(R.string.m53), Integer.valueOf(R.string.m52));
                break;
        }

        int titleRes = (Integer) resIds.getFirst();
        int subtitleRes = (Integer) resIds.getSecond();
        title = context.getString(titleRes);
        subtitle = context.getString(subtitleRes);

        return new Pair<>(title, subtitle);
    }
}
