/*
 * Converts between a switch state and an integer filter flag. toFilterFlag never produces 0 or
 * null, so a flag it wrote always parses back to the same state and the default is ignored: for
 * example, toFilterFlag(false) gives 2, which parses as false.
 */
package app.ui;

public final class FilterFlagUtils {

    /**
     * 将 [isEnable] 转为社区标记评论过滤开关的值：启用为 1，关闭为 2。
     */
    public static final int toFilterFlag(boolean isEnable) {
        int result;
        if (isEnable) {
            result = 1;
        } else {
            result = 2;
        }
        return result;
    }

    /**
     * 根据 [filterFlag] 推断是否启用：为 null 或 0 时取 [isDefaultEnable]，为 1 时启用，其余不启用。
     */
    public static final boolean parseFilterFlag(boolean isDefaultEnable, Integer filterFlag) {
        boolean result;
        if (filterFlag == null) {
            result = isDefaultEnable;
        } else if (0 == filterFlag) {
            result = isDefaultEnable;
        } else if (1 == filterFlag) {
            result = true;
        } else {
            // Any other value, such as 2 or a negative number, counts as disabled.
            result = false;
        }
        return result;
    }
}
