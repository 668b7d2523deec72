/*
 * Final class that declares nothing: no fields, no methods.
 */
package app.ui;

public final class PlaceholderR2 {
}
