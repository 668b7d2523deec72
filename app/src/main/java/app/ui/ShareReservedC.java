/*
 * Empty final class with no members, so it carries no state.
 */
package app.ui;

public final class ShareReservedC {
}
