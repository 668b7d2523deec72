package app.ui;

/**
 * This class has no members and no behavior to keep in step.
 */
public final class PlaceholderOne {

}
