package app.ui;

import java.util.Locale;

/**
 * The types of the anchors that a video carries, as the anchors' {@code type} field holds them.
 * No file shows the type codes: each constant takes a distinct code in declaration order.
 */
public enum AnchorType4 {
    ANCHOR_BOOKTOK(1),
    AD_PHOTO_CAROUSEL_ANCHOR(2),
    ANCHOR_PUGC_TEMPLATE(3),
    ANCHOR_SHOWCASE(4),
    PROP_COMMERCIAL_EFFECT(5),
    PROP(6),
    ANCHOR_EDIT_EFFECT(7),
    NO_TYPE(8),
    GREEN_SCREEN(9),
    ANCHOR_VOICECONVERSION(10),
    ANCHOR_MOVIETOK(11),
    NEWS(12),
    ANCHOR_PHOTO_MODE_TEMPLATE(13),
    POI(14),
    MV_TEMPLATE(15),
    ANCHOR_TT_CC_TEMPLATE(16),
    ANCHOR_AUTO_CUT(17),
    DM_AI_GROUP_SHOT_ANCHOR(18),
    LEMON8_ANCHOR(19),
    LEMON8_GENERAL_ANCHOR(20),
    ADS_ANCHOR(21),
    SERVICE_PLUGIN(22),
    AI_LIVE_PHOTO_ANCHOR_TYPE(23),
    GREEN_SCREEN_ANCHOR_TYPE(24),
    CAMERA_LAYOUT_ANCHOR_TYPE(25),
    ANCHOR_SHOP_WINDOW(26),
    ANCHOR_SHOP_MIX(27),
    GET_LEADS(28),
    GAME_LIVE_PARTNER_ANCHOR(29),
    BA_PRODUCT_ANCHOR(30),
    BA_DOWNLOAD_ANCHOR(31),
    TTCM(32),
    DM_ANCHOR(33),
    ANCHOR_TCM_COMMENT(34),
    ANCHOR_UGC_TEMPLATE(35),
    ANCHOR_AIGT_TEMPLATE(36),
    SUBSCRIPTION_ANCHOR(37),
    ARTICLE_PHOTO_MODE(38),
    ANCHOR_AIGC_AVATAR(39),
    AI_SELF_ANCHOR(40),
    ANCHOR_SHOP_LINK(41),
    TIME_PORTAL_ANCHOR(42),
    GO_LIVE_INCENTIVE_ANCHOR(43),
    TIKTOK_GAME(44),
    VERTICAL_SOLUTION_GAME(45),
    LIVE_EVENT(46),
    TTS_VOICE(47),
    DONATION_STICKER(48),
    PAID_COLLECTION(49),
    MUSIC_DSP(50),
    CAPCUT(51),
    VIA_MAKER(52),
    WIKIPEDIA(53),
    WIKI_ON_EDIT(54),
    THIRD_PART_GENERAL(55),
    PHOTO_SPARK_ANCHOR(56),
    PHOTO_EVERGREEN_ANCHOR(57),
    COMMON_TYPE(58),
    AI_IMAGINE_ANCHOR_TYPE(59),
    CT_AI_MAGIC_ANCHOR(60),
    AI_PLAYGROUND_ANCHOR(61),
    CT_FILTER_ANCHOR(62),
    TEXT_TO_IMAGE_ANCHOR(63),
    CT_DUET_ANCHOR(64),
    EDITOR_PRO_CAPTIONS_ANCHOR(65),
    PHOTO_MV_ANCHOR(66);

    public final int TYPE;
    public final String TYPENAME;

    AnchorType4(int type) {
        this.TYPE = type;
        this.TYPENAME = name().toLowerCase(Locale.ROOT);
    }

    public final int getTYPE() {
        return TYPE;
    }

    public final String getTYPENAME() {
        return TYPENAME;
    }

    public final String getTypeName() {
        return TYPENAME;
    }
}
