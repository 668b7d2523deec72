package app.ui;

/**
 * Has no members; an instance carries no data.
 */
public final class EmptyStub {}
