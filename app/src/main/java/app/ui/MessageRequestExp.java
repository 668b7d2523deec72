/*
 * Experiment type with no members beyond a shared static INSTANCE.
 */
package app.ui;

public final class MessageRequestExp extends ExperimentBase {
    public static final MessageRequestExp INSTANCE = new MessageRequestExp();
}
