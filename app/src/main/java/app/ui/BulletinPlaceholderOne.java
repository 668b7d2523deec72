/*
 * An empty final class that holds no state and has no behavior.
 */
package app.ui;

public final class BulletinPlaceholderOne
{
}
