package app.ui;

/**
 * Has no members; its instances carry no state, only their type.
 */
public final class EmptyHolder {
}
