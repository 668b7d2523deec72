/*
 * Holds the single process-wide MessageRuntimeState, which is created once when this class loads.
 */
package app.ui;

public final class MessageRuntime {
    public static final MessageRuntimeState runtime = new MessageRuntimeState();
}
