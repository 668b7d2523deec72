/*
 * Declares a final class that has no fields or methods of its own.
 */
package app.ui;

public final class MapInfoConstants {
}
