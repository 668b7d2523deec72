package app.ui;

/**
 * Empty class with no members or state.
 */
public final class StubHolderB2 {
}
