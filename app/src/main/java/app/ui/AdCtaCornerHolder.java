package app.ui;

import kotlin.Lazy;

public final class AdCtaCornerHolder {
    public static final AdCtaCornerHolder INSTANCE = new AdCtaCornerHolder();
    public static final Lazy adCtaCornerLazy = LazyFactory2.create(new AdCtaCornerExperimentFactory());

    public static boolean isAdCtaCornerEnabled() {
        // Served from the shared deferred value, not from a fresh read.
        return ((Boolean) adCtaCornerLazy.getValue()).booleanValue();
    }
}
