/*
 * Answers whether comments are enabled, either from a global setting or for one room's data
 * channel.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.CommentOrMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CommentEnabledChecker {
    public static boolean isCommentEnabled() {
        return SettingsHolder.commentEnabled.get().booleanValue();
    }

    public static boolean isEnabledFor(DataChannel channel) {
        if (channel == null) {
            return false;
        }

        // Both channel entries must be present and true; a missing entry counts as false, as does
        // a null channel.
        Boolean flag = (Boolean) channel.get(FlagFalseStateC.class);
        if (flag == null || !flag.booleanValue()) {
            return false;
        }

        Boolean value = (Boolean) channel.get(CommentOrMessageData.class);
        return value != null && value.booleanValue();
    }
}
