/*
 * Empty final class that declares no members, state or behavior.
 */
package app.ui;

public final class PlaceholderHelper {
}
