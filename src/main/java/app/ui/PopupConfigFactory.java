/*
 * Builds a fresh PageOptions2 per call, using a new PopupDefaultLayout and the shared
 * HybridParamsPolicy instance as params policy.
 */
package app.ui;

public final class PopupConfigFactory {
    public static final int DEFAULT_VALUE = 0;

    public static PageOptions2 createConfig() {
        PageOptions2 pageOptions = new PageOptions2();
        PopupDefaultLayout popupDefaultLayout = new PopupDefaultLayout();
        pageOptions.layout = popupDefaultLayout;
        pageOptions.paramsPolicy = HybridParamsPolicy.INSTANCE;
        return pageOptions;
    }
}
