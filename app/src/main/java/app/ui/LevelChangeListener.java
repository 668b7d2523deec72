/*
 * Marker interface with no methods, passed on by AdjustBarLayout to its bar.
 */
package app.ui;

public interface LevelChangeListener {}
