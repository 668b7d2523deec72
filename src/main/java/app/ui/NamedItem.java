package app.ui;

/**
 * Single-method contract for objects that report a name string.
 */
public interface NamedItem {
    String getName();
}
