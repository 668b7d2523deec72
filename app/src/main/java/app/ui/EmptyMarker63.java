/*
 * Final class with no members, no state and no behaviour.
 */
package app.ui;

public final class EmptyMarker63 {}
