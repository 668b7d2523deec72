package app.ui;

/**
 * Single-method callback interface whose execute() takes no arguments and returns nothing.
 */
public interface SugarAction {
    void execute();
}
