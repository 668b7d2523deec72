package app.ui;

/**
 * Empty interface with no members, implemented by the singleton marker classes.
 */
public interface ActionMarker {}
