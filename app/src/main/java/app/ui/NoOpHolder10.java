/*
 * Provides one shared empty instance, exposed as PerfTraceListener.NO_OP.
 */
package app.ui;

public final class NoOpHolder10 {
    public static final NoOpHolder10 INSTANCE = new NoOpHolder10();
}
