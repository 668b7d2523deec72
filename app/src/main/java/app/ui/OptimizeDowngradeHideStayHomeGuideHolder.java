/*
 * Caches the optimize_downgrade_hide_stay_home_guide setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OptimizeDowngradeHideStayHomeGuideHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new OptimizeDowngradeHideStayHomeGuideFlag());
}
