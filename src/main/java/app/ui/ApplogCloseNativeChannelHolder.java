package app.ui;

public final class ApplogCloseNativeChannelHolder {
    /**
     * Readers must cast, because ApplogCloseNativeChannelProvider produces a boxed Boolean.
     */
    public static final DeferredValue2 closeNativeChannelLazy = LazyFactory2.create(new ApplogCloseNativeChannelProvider());
}
