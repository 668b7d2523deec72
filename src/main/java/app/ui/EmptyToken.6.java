package app.ui;

/**
 * Has no members, no state and no behavior at all.
 */
public final class EmptyToken {
}
