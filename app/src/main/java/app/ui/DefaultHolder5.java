/*
 * Singleton holder with no state; INSTANCE is its shared instance.
 */
package app.ui;

public final class DefaultHolder5 {
    public static final DefaultHolder5 INSTANCE = new DefaultHolder5();
}
