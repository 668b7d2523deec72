/*
 * A mutable holder for one ChatMessage3. The no-argument constructor starts it as null.
 */
package app.ui;

public final class OptionalHolder {
    public ChatMessage3 value;

    public OptionalHolder() {
        this(null);
    }

    public OptionalHolder(ChatMessage3 chatMessage3) {
        this.value = chatMessage3;
    }
}
