package app.ui;

/**
 * This class has no fields or methods, so it carries no state.
 */
public final class EmptyHolder {
}
