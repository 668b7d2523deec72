/*
 * Holds one shared instance; the class declares no other members.
 */
package app.ui;

public final class ReservedHolderOne3 {
    public static final ReservedHolderOne3 INSTANCE = new ReservedHolderOne3();
}
