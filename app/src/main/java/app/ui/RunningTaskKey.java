/*
 * Stateless TaskKey marker shared through INSTANCE; equality is plain identity.
 */
package app.ui;

public final class RunningTaskKey implements TaskKey {
    public static final RunningTaskKey INSTANCE = new RunningTaskKey();
}
