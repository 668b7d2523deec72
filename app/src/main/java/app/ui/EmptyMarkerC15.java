/*
 * Final class with no members, so it has neither state nor behavior.
 */
package app.ui;

public final class EmptyMarkerC15 {
}
