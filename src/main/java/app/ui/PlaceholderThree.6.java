package app.ui;

/**
 * Empty class: no fields, constructors beyond default, or methods.
 */
public final class PlaceholderThree {
}
