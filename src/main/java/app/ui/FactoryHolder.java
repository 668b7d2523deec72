/*
 * Holds one shared composite factory instance, created at class initialization.
 */
package app.ui;

public final class FactoryHolder {
    public static final CompositeTranslatableFactory factory = new CompositeTranslatableFactory();
}
