package app.ui;

/**
 * No fields or methods; nothing here can change state.
 */
public final class EmptyHolderD {
}
