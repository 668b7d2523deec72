package app.ui;

public final class GameBottomBarLazyGate {
    public final
    static DeferredValue lazyOpt = LazyFactory.create(new GameBottomBarLazyProvider());

    /**
     * Unboxing throws if the provider ever yields a non-Boolean.
     */
    public static boolean getEnabled() {
        return ((Boolean) lazyOpt.getValue()).booleanValue();
    }
}
