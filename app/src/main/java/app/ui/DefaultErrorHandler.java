/*
 * Shared singleton instance of a KaraokeAction with no added behaviour.
 */
package app.ui;

public final class DefaultErrorHandler extends KaraokeAction {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();
}
