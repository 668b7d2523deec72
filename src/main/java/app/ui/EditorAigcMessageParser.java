package app.ui;

import com.google.gson.s;
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;

public final class EditorAigcMessageParser {

    /**
     * Parses the `bizExtra` JSON string into an AIGCPushMessage, returning null when the
     * payload is missing or malformed.
     */
    public static final AIGCPushMessage parseBizExtra(String bizExtra) {
        if (bizExtra == null || bizExtra.length() == 0) {
            return null;
        }
        try {
            return GsonUtils.fromJson(bizExtra, AIGCPushMessage.class);
        } catch (s e) {
            AlogUtils.log(EditorProAigcLogger.INSTANCE, "EditorProAIGCServiceImpl",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("failed to parse bizExtra: ").append(bizExtra)));
            return null;
        }
    }
}
