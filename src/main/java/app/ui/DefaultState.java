/*
 * Holds one shared instance of this BaseState subclass, created during class initialization.
 */
package app.ui;

public final class DefaultState extends BaseState {
    public static final DefaultState instance;

    static {
        instance = new DefaultState();
    }
}
