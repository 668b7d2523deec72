/*
 * Empty type whose instance CoverException exposes as its static Companion.
 */
package app.ui;

public final class CoverExceptionCompanion {
    public CoverExceptionCompanion() {
    }
}
