/*
 * Empty final class whose body declares no members at all.
 */
package app.ui;

public final class StubPlaceholderD {
}
