/*
 * Maps numeric message data source codes to fixed name strings through one static lookup; being
 * abstract, the class is not instantiated directly.
 */
package app.ui;

public abstract class MessageSourceNames {
    /**
     * 获取消息数据源名称
     * @param sourceId 消息数据源编号
     * @return 对应的名称字符串
     */
    public static String sourceName(int sourceId) {
        // Codes -1 to 8 and 11 to 14 are mapped; 9, 10 and any other value return "unknown", so
        // sourceName(9) gives "unknown" while sourceName(11) gives "load_newer".
        switch (sourceId) {
            case -1:
                return "default_source";
            case 0:
                return "online";
            case 1:
                return "load_more";
            case 2:
                return "init";
            case 3:
                return "mix_link";
            case 4:
                return "recent_link";
            case 5:
                return "cmd_link";
            case 6:
                return "index_v2_link";
            case 7:
                return "single_pull_msg";
            case 8:
                return "refresh_by_id";
            case 11:
                return "load_newer";
            case 12:
                return "msg_in_conv_with_range";
            case 13:
                return "outer_push";
            case 14:
                return "msg_in_conv_around_index";
            default:
                return "unknown";
        }
    }
}
