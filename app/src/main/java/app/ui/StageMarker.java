/*
 * Declares an empty marker interface; implementing types gain no methods from it.
 */
package app.ui;

public interface StageMarker {}
