package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CoreSceneFpsHolder {
    /**
     * Raw value; zero or negative values are corrected only in resolvedPeriod.
     */
    public static final Lazy<Long> value =
            LazyKt.lazy(new CoreSceneFpsPeriodProvider());

    /** Effective FPS-report period: the positive configured value, or 30 s. */
    public static final Lazy<Long> resolvedPeriod =
            LazyKt.lazy(new CoreSceneFpsPeriodResolver());
}
