/*
 * Holds two conversation id strings, hashedId and plainId, which are fixed once constructed.
 */
package app.ui;

public abstract class ConversationKeyBase {
    public final String hashedId;
    public final String plainId;

    public ConversationKeyBase(String hashedId, String plainId) {
        this.hashedId = hashedId;
        this.plainId = plainId;
    }
}
