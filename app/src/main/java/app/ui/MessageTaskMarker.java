/*
 * Empty marker type; the enqueue coroutine casts its task to MessageTask before queuing it.
 */
package app.ui;

public interface MessageTaskMarker {
}
