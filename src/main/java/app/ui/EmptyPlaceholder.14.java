package app.ui;

/**
 * Has no state or behaviour and is used only as a type.
 */
public final class EmptyPlaceholder {
}
