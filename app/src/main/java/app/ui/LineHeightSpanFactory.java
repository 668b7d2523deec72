package app.ui;

import android.os.Build;
import android.text.style.LineHeightSpan;

/* Uses the platform span from API 29 on and a compatible span below it. */
public final class LineHeightSpanFactory {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Below API 29, a height of zero or less throws IllegalArgumentException.
     */
    public static LineHeightSpan createSpan(int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new LineHeightSpan.Standard(height);
        }
        return new ProportionalLineHeightSpan(height);
    }
}
