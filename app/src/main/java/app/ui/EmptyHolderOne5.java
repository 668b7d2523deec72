/*
 * Stateless final class with only a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderOne5 {
    public EmptyHolderOne5() {
    }
}
