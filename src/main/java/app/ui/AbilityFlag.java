package app.ui;

public final class AbilityFlag {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new CommunicationExpSupplier());

    public static boolean isEnabled() {
        // Returns the communication_exp setting from CommunicationExpSupplier without further
        // checks.
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
