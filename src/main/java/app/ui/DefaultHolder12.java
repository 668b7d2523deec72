/*
 * Holds one shared DefaultValue instance, created when the class loads.
 */
package app.ui;

public final class DefaultHolder12 {
    public static final DefaultValue DEFAULT = new DefaultValue();
}
