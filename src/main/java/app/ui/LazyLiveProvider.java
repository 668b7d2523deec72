package app.ui;

public final class LazyLiveProvider {
    /**
     * The factory runs on first access and yields the chosen provider's version code.
     */
    public final DeferredValue2 provider = LazyFactory2.create(LazyMode.NONE, new LiveVersionCodeProviderFactory());
}
