/*
 * Experiment type with no members beyond a shared static INSTANCE.
 */
package app.ui;

public final class InboxRefreshExp extends ExperimentBase {
    public static final InboxRefreshExp INSTANCE = new InboxRefreshExp();
}
