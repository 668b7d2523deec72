/*
 * Caches the earphone_resume integer; isResumeEnabled is true only when it equals 1, so 0 or 2
 * give false.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EarphoneResumeFlag {
    public static final Lazy<Integer> resumeValue = LazyKt.lazy(new EarphoneResumeProvider());

    public static final boolean isResumeEnabled() {
        return resumeValue.getValue().intValue() == 1;
    }
}
