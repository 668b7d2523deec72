/*
 * Exposes the ad CTA corner experiment as a boolean, reading the setting through a Kotlin Lazy so
 * it is fetched at most once.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdCtaCornerHolder {
    public static final AdCtaCornerHolder INSTANCE = new AdCtaCornerHolder();
    public static final Lazy adCtaCornerLazy = LazyKt.lazy(new AdCtaCornerExperimentFactory());

    public static boolean isAdCtaCornerEnabled() {
        return ((Boolean) adCtaCornerLazy.getValue()).booleanValue();
    }
}
