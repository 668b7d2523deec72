/*
 * Abstract base with no members, extended by the Mix event classes such as MixStateEvent.
 */
package app.ui;

public abstract class MixEvent {
}
