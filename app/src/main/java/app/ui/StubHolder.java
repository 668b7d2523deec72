package app.ui;

/**
 * Declares no members; only the type itself exists.
 */
public final class StubHolder {
}
