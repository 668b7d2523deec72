package app.ui;

/**
 * Empty final class; it declares no members and has no behavior.
 */
public final class Placeholder {
}
