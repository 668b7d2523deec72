/*
 * Empty marker interface with no members or behavior.
 */
package app.ui;

public interface SubscribeMarker2 {}
