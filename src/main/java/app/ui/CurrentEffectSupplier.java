package app.ui;

// Supplies the value read through the service locator
public final class CurrentEffectSupplier<T> implements ValueSupplier<T> {
    
    /**
     * Shared stateless instance.
     */
    public static final CurrentEffectSupplier<?> INSTANCE = new CurrentEffectSupplier<>();
    
    @Override
    public T get() {
        // Unchecked cast, so a wrong T fails only where the caller uses the value.
        return (T) ServiceLocator.getInstance().getRecordService().getCurrentValue();
    }
}
