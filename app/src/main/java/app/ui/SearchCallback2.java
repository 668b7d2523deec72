/*
 * Marker interface with no methods; it declares nothing to implement.
 */
package app.ui;

public interface SearchCallback2 {}
