/*
 * Stateless singleton tag implementing AggregatedTag, shared through INSTANCE.
 */
package app.ui;

public final class DefaultPreloadPolicy implements AggregatedTag {

    public static final DefaultPreloadPolicy INSTANCE = new DefaultPreloadPolicy();
}
