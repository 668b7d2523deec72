/*
 * Checked exception that adds only a public constant $stable, set to 8.
 */
package app.ui;

public final class MatchInviteException extends Exception {
    public static final int $stable = 8;
}
