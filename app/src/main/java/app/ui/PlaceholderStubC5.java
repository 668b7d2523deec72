/*
 * An empty final class that declares no members at all.
 */
package app.ui;

public final class PlaceholderStubC5 {
}
