/*
 * Declares an empty final class that has no state.
 */
package app.ui;

public final class LinkSession {
}
