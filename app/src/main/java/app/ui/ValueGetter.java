package app.ui;

/**
 * Gives a value when a page host asks for one.
 */
public interface ValueGetter {
}
