/*
 * An AutoPostState subtype with no fields, shared as one instance.
 */
package app.ui;

public final class AutoPostErrorState extends AutoPostState {
    public static final AutoPostErrorState INSTANCE = new AutoPostErrorState();
}
