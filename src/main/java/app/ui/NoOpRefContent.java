/*
 * Stateless QuotedContentType singleton with no data, shared through INSTANCE.
 */
package app.ui;

public final class NoOpRefContent implements QuotedContentType {
    public static final NoOpRefContent INSTANCE = new NoOpRefContent();
}
