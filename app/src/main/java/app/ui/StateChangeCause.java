/*
 * Empty marker type, passed as the third argument of phase and player change callbacks.
 */
package app.ui;

public interface StateChangeCause {}
