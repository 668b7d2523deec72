/*
 * Marker interface with no methods; DurationHeight implements it.
 */
package app.ui;

public interface SizeSpec2 {
}
