package app.ui;

import com.google.gson.s;
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;

/**
 * AIGC 推送消息解析器
 */
public final class AigcPushMessageParser {

    /**
     * 从 biz_extra JSON 字符串解析 AIGCPushMessage。
     *
     * @param bizExtra 包含推送载荷的 JSON 字符串，可能为空或 null
     * @return 解析出的 AIGCPushMessage，bizExtra 为空、null 或解析失败时返回 null
     */
    public static final AIGCPushMessage parseBizExtra(String bizExtra) {
        if (bizExtra == null || bizExtra.length() == 0) {
            return null;
        }
        try {
            return GsonUtils.fromJson(bizExtra, AIGCPushMessage.class);
        } catch (s e) {
            AlogUtils.log(CreationAsyncTaskLogger.INSTANCE, "CreationAsyncTask",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("failed to parse bizExtra: ").append(bizExtra)));
            return null;
        }
    }
}
