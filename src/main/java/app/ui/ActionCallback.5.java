package app.ui;

/**
 * Callback with no arguments and no result, run through execute.
 */
public interface ActionCallback {
    void execute();
}
