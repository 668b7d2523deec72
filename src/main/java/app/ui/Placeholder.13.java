package app.ui;

/**
 * Declares no members apart from the implicit default constructor.
 */
public final class Placeholder {}
