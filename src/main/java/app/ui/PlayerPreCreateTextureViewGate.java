package app.ui;

public final class PlayerPreCreateTextureViewGate {
    /**
     * No typed accessor here; callers cast getValue() to Boolean before use.
     */
    public final
    static DeferredValue preCreateTextureView = LazyFactory.create(new PlayerPreCreateTextureViewProvider());
}
