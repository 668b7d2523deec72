/*
 * Reads the boolean "first_feed_msg_post_animation_opt" from SettingsProvider once, when the class
 * initializes, into a final field.
 */
package app.ui;

public final class MsgPostAnimationOptFlag {
    public static final boolean msgPostAnimationOpt;

    static {
        msgPostAnimationOpt = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_msg_post_animation_opt", true, true);
    }
}
