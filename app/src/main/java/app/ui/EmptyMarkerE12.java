/*
 * Final class with an empty body, holding no fields or methods.
 */
package app.ui;

public final class EmptyMarkerE12 {
}
