package app.ui;

/**
 * The context that a prebuilt layout is built in. The layout factories hand it on, unread, to
 * the layout that they build.
 */
public class LayoutContext2 {
}
