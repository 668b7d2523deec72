/*
 * Holds one shared instance in INSTANCE; the class has no behavior.
 */
package app.ui;

public final class DefaultHolder15 {
    public static final DefaultHolder15 INSTANCE = new DefaultHolder15();
}
