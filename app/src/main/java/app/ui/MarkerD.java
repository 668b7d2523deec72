/*
 * Empty interface; any class may implement it without providing methods.
 */
package app.ui;

public interface MarkerD {
}
