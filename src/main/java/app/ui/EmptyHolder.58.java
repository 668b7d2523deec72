package app.ui;

/**
 * Declares no fields or methods; usable only as a type.
 */
public final class EmptyHolder {
}
