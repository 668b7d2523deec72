/*
 * Turns a stored int back into its VibeFeedState constant.
 */
package app.ui;

/**
 * VibeFeedState 解析工具
 */
public class ConversationStateParser {
    /**
     * 根据值获取对应的枚举，找不到时返回 UNKNOWN
     */
    public static VibeFeedState fromValue(int value) {
        // Scans the constants in declaration order, so a duplicated value resolves to the first
        // match.
        for (VibeFeedState state : VibeFeedState.values()) {
            if (state.getValue() == value) {
                return state;
            }
        }
        return VibeFeedState.UNKNOWN;
    }
}
