package app.ui;

/**
 * Gives one value when asked.
 */
public interface ValueProvider {
    Object get();
}
