package app.ui;

/**
 * The channel that a log line goes to (the tools' loggers take it first, before the tag and the
 * message).
 */
public enum LogChannel {
    DEFAULT,
    MAIN,
    CONNECT_NOW,
    PUBLISH,
    RELATION_LISTS,
    SOCIAL_AVATAR,
    MEDIA,
    DEBUG,
    VIDEO,
    INFO,
    ERROR,
    EDITOR,
    AUTH
}
