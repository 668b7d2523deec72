/*
 * Final class with no members, carrying no state or behaviour at all.
 */
package app.ui;

public final class EmptyMarkerE5 {}
