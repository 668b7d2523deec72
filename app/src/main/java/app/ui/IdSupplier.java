package app.ui;

// Interface for objects that supply an ID
public interface IdSupplier<T> {
    /**
     * Returns a boxed Long, so an implementation may return null.
     */
    Long getId();
}
