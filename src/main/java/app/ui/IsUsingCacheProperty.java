/*
 * Kotlin property reference to ButtonLoadingHolder.isUsingCache. Its get reads the field directly
 * from the receiver.
 */
package app.ui;

public final class IsUsingCacheProperty extends PropertyReference {
    public static final IsUsingCacheProperty INSTANCE = new IsUsingCacheProperty();

    public IsUsingCacheProperty() {
        // "isUsingCache()Z" is a JVM getter descriptor: no arguments, returning boolean.
        super(ButtonLoadingHolder.class, "isUsingCache", "isUsingCache()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a ButtonLoadingHolder throws ClassCastException.
        return ((ButtonLoadingHolder) receiver).isUsingCache;
    }
}
