package app.ui;

/**
 * Class with no fields or methods; nothing can be stored here.
 */
public final class EmptyHolder {
}
