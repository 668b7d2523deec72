/*
 * Declares an empty interface with no methods.
 */
package app.ui;

public interface MarkerInterface12 {
}
