package app.ui;

/**
 * A unit of work with no input and no result.
 */
public interface SimpleTask {
    void execute();
}
