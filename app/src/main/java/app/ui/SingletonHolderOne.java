/*
 * Declares an empty class whose only member is one shared instance, created eagerly.
 */
package app.ui;

public final class SingletonHolderOne {
    public static final SingletonHolderOne INSTANCE = new SingletonHolderOne();
}
