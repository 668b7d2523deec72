/*
 * An AutoPostState subtype with no fields, shared as one instance.
 */
package app.ui;

public final class AutoPostIdleState extends AutoPostState {
    public static final AutoPostIdleState INSTANCE = new AutoPostIdleState();
}
