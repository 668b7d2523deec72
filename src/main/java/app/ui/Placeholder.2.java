package app.ui;

/**
 * Has no fields or methods and carries no behaviour.
 */
public final class Placeholder {}
