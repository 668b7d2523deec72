package app.ui;

/** The business that a chat page serves. */
public enum ImBizType {
    TIKTOK_SOCIAL_IM
}
