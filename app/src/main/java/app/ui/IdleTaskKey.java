/*
 * Stateless TaskKey marker shared through INSTANCE; equality is plain identity.
 */
package app.ui;

public final class IdleTaskKey implements TaskKey {
    public static final IdleTaskKey INSTANCE = new IdleTaskKey();
}
