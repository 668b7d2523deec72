package app.ui;

/**
 * The context that a prebuilt layout root is rendered in. The layout providers hand it on, unread,
 * to the root that they build.
 */
public class RenderContext {
}
