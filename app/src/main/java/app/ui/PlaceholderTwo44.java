/*
 * Defines an empty final class holding no state or behaviour.
 */
package app.ui;

public final class PlaceholderTwo44 {
}
