/*
 * Experiment type with no members beyond a shared static INSTANCE.
 */
package app.ui;

public final class InboxPreloadExp extends ExperimentBase {
    public static final InboxPreloadExp INSTANCE = new InboxPreloadExp();
}
