/*
 * Holds shared resource keys for the theater and AI-self screens, one per asset file: images, an
 * empty-avatar icon and an intro video.
 */
package app.ui;

public final class AiTheaterImageAssets {
    public static final GeckoResourceKey aiSelfTextImage = new GeckoResourceKey("text_ai_self.png");
    public static final GeckoResourceKey avatarEmptyIcon = new GeckoResourceKey("icon_id_avatar_empty.png");
    /**
     * The management background has light and dark variants as separate keys, so the caller
     * chooses one.
     */
    public static final GeckoResourceKey managementBgLight = new GeckoResourceKey("bg_id_management_light.png");
    public static final GeckoResourceKey managementBgDark = new GeckoResourceKey("bg_id_management_dark.png");
    public static final GeckoResourceKey aiSelfBannerImage = new GeckoResourceKey("img_aiself_profile_banner.png");
    public static final GeckoResourceKey introVideo = new GeckoResourceKey("video_id_intro.mp4");
}
