/*
 * Interface for a panel that exposes its music service as a MentionPanel.
 */
package app.ui;

public interface MusicPanel2 extends ApiComponent {

    MentionPanel getMusicService();
}
