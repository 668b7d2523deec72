/*
 * Experiment type with no members beyond a shared static INSTANCE.
 */
package app.ui;

public final class ConversationSortExp extends ExperimentBase {
    public static final ConversationSortExp INSTANCE = new ConversationSortExp();
}
