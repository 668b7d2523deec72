/*
 * Stateless feed event that marks a load start and is shared through INSTANCE.
 */
package app.ui;

public final class LoadStartEvent extends FeedEvent {

    public static final LoadStartEvent INSTANCE = new LoadStartEvent();
}
