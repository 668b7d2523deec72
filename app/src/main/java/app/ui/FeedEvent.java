/*
 * Empty base type for feed state events, which observers tell apart by concrete class.
 */
package app.ui;

public abstract class FeedEvent {
}
