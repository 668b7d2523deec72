package app.ui;

public final class PassThroughGate {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new LocalServicePassthroughEnableSupplier());

    public static boolean isEnabled() {
        // Returns local_service_passthrough_params_enable as read through SettingsManager by its
        // supplier.
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
