/*
 * Experiment type with no members beyond a shared static INSTANCE.
 */
package app.ui;

public final class InboxLayoutExp extends ExperimentBase {
    public static final InboxLayoutExp INSTANCE = new InboxLayoutExp();
}
