package app.ui;

/**
 * Has no fields or methods, so only its type can matter.
 */
public final class EmptyPlaceholder {}
