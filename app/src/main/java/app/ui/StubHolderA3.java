package app.ui;

/**
 * Has no members, so instances carry no state.
 */
public final class StubHolderA3 {
}
