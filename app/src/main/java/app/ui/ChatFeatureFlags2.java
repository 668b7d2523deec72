/*
 * Mutable holder for typing and attachment switches, both enabled on construction.
 */
package app.ui;

public final class ChatFeatureFlags2 {
    public boolean enableTyping;
    public boolean enableAttachments;

    public ChatFeatureFlags2() {
        this.enableTyping = true;
        this.enableAttachments = true;
    }

}
