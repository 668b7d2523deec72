/*
 * Empty final class with no fields, methods or constructors.
 */
package app.ui;

public final class ChunkConstants {
}
