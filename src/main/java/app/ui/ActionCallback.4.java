package app.ui;

/**
 * Parameterless step passed to animation listeners or chained by wrappers.
 */
public interface ActionCallback {
    void run();
}
