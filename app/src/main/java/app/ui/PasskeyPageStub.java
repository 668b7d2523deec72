package app.ui;

/**
 * Empty final class with no members, so it carries nothing.
 */
public final class PasskeyPageStub {
}
