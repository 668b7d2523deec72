/*
 * Empty marker interface; it declares no methods.
 */
package app.ui;

public interface Marker11 {}
