package app.ui;

/**
 * Declares no members, and being final it cannot be subclassed.
 */
public final class PopupConstants {
}
