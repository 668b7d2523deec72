/*
 * Declares a final type with no members of its own at all.
 */
package app.ui;

public final class PlaceholderMarkerc {
}
