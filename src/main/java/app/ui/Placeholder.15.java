package app.ui;

/**
 * Has no members. It carries no state and no behavior.
 */
public final class Placeholder {
}
