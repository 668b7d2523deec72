/*
 * Marker interface with no methods; EvenSpacingLinearLayout sizes only children implementing it.
 */
package app.ui;

public interface EqualWidthItem {
}
