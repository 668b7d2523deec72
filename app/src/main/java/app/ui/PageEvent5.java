/*
 * Marker interface with no methods, implemented by the page event classes here.
 */
package app.ui;

public interface PageEvent5 {
}
