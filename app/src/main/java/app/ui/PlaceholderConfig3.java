/*
 * An empty final class with no members, carrying no data or behavior.
 */
package app.ui;

public final class PlaceholderConfig3 {
}
