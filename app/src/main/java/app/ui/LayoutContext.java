package app.ui;

/**
 * What a prebuilt layout's factory builds the layout for; the factories only hand it on to the
 * layout that they build.
 */
public final class LayoutContext {
}
