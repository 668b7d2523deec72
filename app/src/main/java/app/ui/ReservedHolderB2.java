/*
 * Declares no members; only the type itself can be referenced elsewhere.
 */
package app.ui;

public final class ReservedHolderB2 {
}
