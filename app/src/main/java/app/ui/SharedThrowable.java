/*
 * Provides one shared Throwable instance, created once when the class loads.
 */
package app.ui;

public final class SharedThrowable {
    public static final Throwable INSTANCE_ERROR = new Throwable();
}
