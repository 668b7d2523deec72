package app.ui;

import kotlin.Lazy;

public final class AiEpModeHolder {
    public static final Lazy modeValue = LazyFactory2.create(new InboxPreloadStrategySupplier());
    public static final Lazy modeOneCheck = LazyFactory2.create(new ModeOneCheck2());
    public static final Lazy modeAnyCheck = LazyFactory2.create(new ModeAnyCheck());

    public static final boolean isAiEpEnabled() {
        // True for any positive mode, while modeOneCheck covers mode 1 only.
        return ((Boolean) modeAnyCheck.getValue()).booleanValue();
    }
}
