package app.ui;

public final class AiEpModeHolder {
    public static final DeferredValue2 modeValue = LazyFactory2.create(new InboxPreloadStrategySupplier());
    public static final DeferredValue2 modeOneCheck = LazyFactory2.create(new ModeOneCheck2());
    public static final DeferredValue2 modeAnyCheck = LazyFactory2.create(new ModeAnyCheck());

    public static final boolean isAiEpEnabled() {
        // True for any positive mode, while modeOneCheck covers mode 1 only.
        return ((Boolean) modeAnyCheck.getValue()).booleanValue();
    }
}
