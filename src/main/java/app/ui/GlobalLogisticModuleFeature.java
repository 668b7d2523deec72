package app.ui;

/**
 * Global variant of the logistic callbacks: it reports under its own labels and lets SKU selection
 * proceed, returning true where the base returns false.
 */
public final class GlobalLogisticModuleFeature extends LogisticModuleFeature {
    @Override
    public final void refreshPdp() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "GlobalLogisticModuleFeature", "clearSkuCache");
    }

    @Override
    public final boolean canSelectSku() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "GlobalLogisticModuleFeature", "refreshPdpFromLogisticPanel");
        getModel();
        return true;
    }
}
