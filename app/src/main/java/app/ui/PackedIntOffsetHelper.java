/*
 * Declares an empty class that PackedIntOffset's static initializer instantiates.
 */
package app.ui;

public final class PackedIntOffsetHelper {
}
