/*
 * Empty final class with no members; it can be referenced as a type but not subclassed.
 */
package app.ui;

public final class ActionInfoMarker {}
