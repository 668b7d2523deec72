/*
 * Component state with no data, reached through one shared static instance.
 */
package app.ui;

public final class IdleComponentState extends ComponentState {
    public static final IdleComponentState instance = new IdleComponentState();
}
