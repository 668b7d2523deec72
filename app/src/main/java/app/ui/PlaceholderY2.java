/*
 * Empty final class; there are no members to call.
 */
package app.ui;

public final class PlaceholderY2 {
}
