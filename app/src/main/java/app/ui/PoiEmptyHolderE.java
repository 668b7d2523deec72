/*
 * Declares an empty final class that has no fields, constructors or methods of its own.
 */
package app.ui;

public final class PoiEmptyHolderE {
}
