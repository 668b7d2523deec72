/*
 * Final class with no members, so instances carry no data and offer no methods.
 */
package app.ui;

public final class EmptyMarkerZz {
}
