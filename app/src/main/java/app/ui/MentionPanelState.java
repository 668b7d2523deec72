/*
 * State of the mention panel; each implementation reports through isReady whether it counts as
 * ready.
 */
package app.ui;

public interface MentionPanelState {
   boolean isReady();
}
