/*
 * Combines the LinkMicRenderer and LinkMicParticipant contracts into one type without adding
 * members.
 */
package app.ui;

public interface LinkMicAnchorInfo extends LinkMicRenderer, LinkMicParticipant {
}
