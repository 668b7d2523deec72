package app.ui;

/**
 * The kind of conversation that a chat list filter takes.
 */
public enum ConversationCategory {
    PRIMARY, TIKTOK_SOCIAL_IM
}
