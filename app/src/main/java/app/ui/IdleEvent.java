/*
 * Stateless feed event, so callers post the shared INSTANCE rather than new objects.
 */
package app.ui;

public final class IdleEvent extends FeedEvent {

    public static final IdleEvent INSTANCE = new IdleEvent();
}
