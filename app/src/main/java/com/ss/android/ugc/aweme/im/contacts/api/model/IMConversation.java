package com.ss.android.ugc.aweme.im.contacts.api.model;

/**
 * A group conversation as a contact, with its member count and the letter it sorts under.
 */
public class IMConversation extends IMContact {
    public int conversationMemberCount;
    public String initialLetter;

    public int getConversationMemberCount() {
        return conversationMemberCount;
    }

    public String getInitialLetter() {
        return initialLetter;
    }
}
