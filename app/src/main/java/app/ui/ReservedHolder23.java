package app.ui;

/**
 * Declares no members and carries no state or behavior.
 */
public final class ReservedHolder23 {
}
