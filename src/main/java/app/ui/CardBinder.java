package app.ui;

/**
 * Declares a generic bind method taking any AdComponent subtype.
 */
public interface CardBinder {

    <T extends AdComponent> void bind2(T component);
}
