package app.ui;

public final class LazyLiveProvider {
    /**
     * The factory runs on first access and always yields an empty string.
     */
    public final DeferredValue2 provider = LazyFactory2.create(LazyMode.NONE, new LiveVersionCodeProviderFactory());
}
