/*
 * Empty final class with no fields or methods, so it has no behaviour.
 */
package app.ui;

public final class MixPlaceholderThree {
}
