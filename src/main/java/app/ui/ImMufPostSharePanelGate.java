package app.ui;

public final class ImMufPostSharePanelGate {
    /**
     * Holds an Integer, so readers must unbox it via Number, not Boolean.
     */
    public final
    static DeferredValue imMufPostSharePanel = LazyFactory.create(new ImMufPostSharePanelProvider());
}
