/*
 * Abstract base for card items that holds a festive id and a chat message, both fixed at
 * construction.
 */
package app.ui;

public abstract class GreetingCardItemBase {
    public final String festiveId;
    public final ChatMessage4 message;

    public GreetingCardItemBase(String festiveId, ChatMessage4 message) {
        this.festiveId = festiveId;
        this.message = message;
    }

}
