/*
 * An AutoPostState subtype with no fields, shared as one instance.
 */
package app.ui;

public final class AutoPostBusyState extends AutoPostState {
    public static final AutoPostBusyState INSTANCE = new AutoPostBusyState();
}
