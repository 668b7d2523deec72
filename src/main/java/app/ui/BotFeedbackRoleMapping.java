package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackRoleType;

/**
 * Builds a lookup table from a BotFeedbackRoleType ordinal to a small case number, in the form
 * used by switch statements over that enum.
 */
public final class BotFeedbackRoleMapping {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$ai$impl$bot$api$BotFeedbackRoleType;

    static {
        // The array is sized to the enum at run time. Constants not listed keep 0, so CREATOR maps
        // to 1, USER maps to 2 and any other constant maps to 0.
        int[] ordinals = new int[BotFeedbackRoleType.values().length];
        // a constant may be missing at runtime, so each lookup is guarded
        try {
            ordinals[BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$im$ai$impl$bot$api$BotFeedbackRoleType = ordinals;
    }
}
