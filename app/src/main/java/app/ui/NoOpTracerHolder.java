/*
 * Holds one shared instance, created when the class initialises.
 */
package app.ui;

public final class NoOpTracerHolder {
    public static final NoOpTracerHolder INSTANCE = new NoOpTracerHolder();
}
