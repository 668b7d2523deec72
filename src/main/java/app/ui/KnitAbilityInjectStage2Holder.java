package app.ui;

public final class KnitAbilityInjectStage2Holder {
    public static final DeferredValue2<Boolean> enabledLazy = LazyFactory2.lazy(new KnitAbilityInjectStage2Getter());

    /**
     * Unboxes the Boolean from enabledLazy, so a null value would throw NullPointerException.
     */
    public static final boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
