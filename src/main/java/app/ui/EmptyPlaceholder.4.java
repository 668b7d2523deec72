package app.ui;

/**
 * Has no members, so it carries no data or behaviour.
 */
public final class EmptyPlaceholder {}
