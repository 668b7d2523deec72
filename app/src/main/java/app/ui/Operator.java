package app.ui;

/**
 * Marks an operation holder: an API or a keyed resource that a page works through.
 */
public interface Operator {
}
