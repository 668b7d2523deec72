/*
 * Supplies a source tag string through the single getter an implementer provides.
 */
package app.ui;

public interface FeedSourceTagProvider {
    String getSourceTag();
}
