/*
 * Empty marker type; InteractVideoClient casts instances to RtcVideoPublisher before using them.
 */
package app.ui;

public interface InteractClient {
}
