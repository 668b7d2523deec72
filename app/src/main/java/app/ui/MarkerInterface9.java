package app.ui;

/** Marker interface contributing no API. */
public interface MarkerInterface9 {}
