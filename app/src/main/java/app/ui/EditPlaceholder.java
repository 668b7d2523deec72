/*
 * Final class with no members at all; instances differ only by identity.
 */
package app.ui;

public final class EditPlaceholder {
}
