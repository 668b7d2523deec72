/*
 * Holds three shared resource keys, each naming a fixed file for an icon, image or Lottie
 * animation, built once at class load.
 */
package app.ui;

public final class AiReplyAssets {
    public static final GeckoResourceKey BELL_MASK_ICON = new GeckoResourceKey("icon_bell_mask.png");
    public static final GeckoResourceKey AI_REPLY_BG_DARK_LOTTIE = new GeckoResourceKey("tux_lottie_common_im_aireply_bg_dark.json");
    public static final GeckoResourceKey QUESTION_MARK_IMAGE = new GeckoResourceKey("img_question_mark.png");
}
