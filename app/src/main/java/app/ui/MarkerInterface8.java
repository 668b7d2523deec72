/*
 * Declares no methods, so implementing types are only tagged by it.
 */
package app.ui;

public interface MarkerInterface8 {}
