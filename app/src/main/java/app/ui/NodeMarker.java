/*
 * Empty marker interface; CancelHandlerBase implements it to tag handlers.
 */
package app.ui;

public interface NodeMarker {
}
