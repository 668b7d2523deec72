package app.ui;

/**
 * Has no fields and does not override equals, so instances compare by identity.
 */
public final class EmptyHolder {
}
