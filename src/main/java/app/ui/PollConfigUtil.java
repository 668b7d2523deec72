/*
 * Static helpers that read a room's poll configuration. They tell whether the gift poll has no
 * count limit, and whether the template-optimize group is 1 or 2.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.PollConf;
import com.bytedance.android.livesdkapi.depend.model.live.PollCountLimit;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * 投票配置工具类
 */
public final class PollConfigUtil {

    /**
     * 礼物投票未设置次数限制时返回 true；room 为 null 时返回 false。
     */
    public static boolean isPollLimited(Room room) {
        if (room == null) return false;
        final PollConf conf = room.pollConf;
        final PollCountLimit giftPollLimit = conf != null ? conf.giftPollLimit : null;
        // This returns true when the config or its gift limit is missing, or when the limit is
        // marked unlimited. It returns false only for a present giftPollLimit that is not
        // unlimited.
        boolean limited = giftPollLimit != null && !giftPollLimit.unlimited;
        return !limited;
    }

    public static boolean isTemplateOptimizeGroup(Room room) {
        if (room != null) {
            // Group values 1 and 2 both count. Any other value, or a null room or config, gives
            // false.
            if (room.pollConf != null && room.pollConf.pollTemplateOptimizeGroup == 1L) {
                return true;
            }
        }
        if (room != null && room.pollConf != null) {
            return room.pollConf.pollTemplateOptimizeGroup == 2L;
        }
        return false;
    }

    /**
     * Example: 2L gives true, while 3L or null gives false.
     */
    public static boolean isTemplateOptimizeGroupValue(Long value) {
        boolean v1 = value != null && value.longValue() == 1L;
        return v1 || (value != null && value.longValue() == 2L);
    }
}
