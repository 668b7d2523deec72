/*
 * Holds one shared zero-length stack trace array that exceptions reuse instead of allocating their
 * own.
 */
package app.ui;

public final class EmptyStackTraceHolder {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
