/*
 * Interface for a panel that takes input text and exposes its mention service.
 */
package app.ui;

public interface MentionPanel2 extends ApiComponent {

    void setInputText(String link);

    SocialEmojiPicker getMentionService();
}
