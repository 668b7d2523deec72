/*
 * An abstract base type for AI summary intents that adds nothing beyond BroadcastMarker.
 */
package app.ui;

public abstract class AiSummaryIntent implements BroadcastMarker {
}
