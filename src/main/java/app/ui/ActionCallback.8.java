package app.ui;

/**
 * Single no-argument action that returns no result to its caller.
 */
public interface ActionCallback {
    void execute();
}
