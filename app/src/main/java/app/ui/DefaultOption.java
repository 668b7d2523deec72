/*
 * Concrete option with no state beyond its empty BaseOption2 parent.
 */
package app.ui;

public final class DefaultOption extends BaseOption2 {
}
