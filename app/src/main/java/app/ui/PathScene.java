package app.ui;

/** The editing scene that a working file path belongs to. */
public enum PathScene {
    PHOTO,
    CONCAT,
    INFO_STICKER,
    TEXT_STICKER,
    IMAGE_STICKER,
    CUSTOM_STICKER,
    UGC_TEMPLATE,
    TEMPLATE,
    PHOTO_MODE_TEMPLATE,
    CANVAS,
    VE_PREVIEW_WORKSPACE,
    LINK_SHARE,
    CELEBRATION,
    SOCIAL_AVATAR,
    AI_CHAT,
    MAGIC_PROCESSOR,
    OPEN_STORY,
    EDITOR_PRO_AIGC
}
