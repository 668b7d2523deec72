/*
 * Marker interface extending CardModule and declaring nothing of its own.
 */
package app.ui;

public interface CardMarker2 extends CardModule {}
