/*
 * Greeting card item; the base constructor receives the probability first and the message second.
 */
package app.ui;

public final class MessageEvent extends GreetingCardItemBase {

    public MessageEvent(ChatMessage msg, String festiveProbability) {
        super(festiveProbability, msg);
    }

}
