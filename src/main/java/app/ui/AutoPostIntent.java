package app.ui;

/**
 * Base type of the auto post intents.
 */
public abstract class AutoPostIntent implements BroadcastMarker {
}
