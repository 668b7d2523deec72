/*
 * Holds a singleton instance and a fixed array of share platform key strings in a set order.
 */
package app.ui;

public final class SharePlatformNames {

    public static final SharePlatformNames INSTANCE = new SharePlatformNames();

    /**
     * Twenty-two keys. Some keys that the channel list builder uses, such as instagram, snapchat
     * and copy, do not appear here.
     */
    public static final String[] PLATFORM_NAMES = {
        "band",
        "email",
        "facebook",
        "facebook_lite",
        "facebook_group",
        "instagram_dm",
        "kakao_story",
        "kakaotalk",
        "line",
        "messenger",
        "sms",
        "snapchat_chats",
        "twitter",
        "viber",
        "whatsapp",
        "google_messages",
        "whatsapp_status",
        "zalo",
        "vk",
        "telegram",
        "discord",
        "whatsapp_business"
    };
}
