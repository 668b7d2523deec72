package app.ui;

public final class AdCtaCornerHolder {
    public static final AdCtaCornerHolder INSTANCE = new AdCtaCornerHolder();
    public static final DeferredValue2 adCtaCornerLazy = LazyFactory2.create(new AdCtaCornerExperimentFactory());

    public static boolean isAdCtaCornerEnabled() {
        // Served from the shared deferred value, not from a fresh read.
        return ((Boolean) adCtaCornerLazy.getValue()).booleanValue();
    }
}
