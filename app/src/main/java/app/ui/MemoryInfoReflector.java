/*
 * Uses reflection to read the hidden otherStats int array of Debug.MemoryInfo. The static block
 * resolves the field once, and getOtherStats reads it from each instance passed in. Whenever
 * reflection fails, the value is not an int array, or the optional length check fails, callers get
 * an empty array instead of an exception.
 */
package app.ui;

import android.os.Debug;

import java.lang.reflect.Field;

public final class MemoryInfoReflector {
    public static final Field otherStatsField;

    static {
        Field field = null;
        // A failure in any lookup, including the three method lookups before the field, leaves
        // field null. getOtherStats then returns an empty array on every call.
        try {
            // 反射获取内存信息相关方法
            Debug.MemoryInfo.class.getDeclaredMethod("getOtherPss", int.class).setAccessible(true);
            Debug.MemoryInfo.class.getDeclaredMethod("getOtherPrivate", int.class).setAccessible(true);
            Debug.MemoryInfo.class.getDeclaredMethod("getOtherPrivateDirty", int.class).setAccessible(true);
            // 获取 MemoryInfo 中的字段 otherStats 数组
            Field declaredField = Debug.MemoryInfo.class.getDeclaredField("otherStats");
            declaredField.setAccessible(true);
            field = declaredField;
        } catch (Throwable e) {
            // 反射不可用时字段保持为 null
        }
        // Assigned after the try so the final static gets exactly one value on every path.
        otherStatsField = field;
    }

    /**
     * 获取内存状态数组，check 为 true 时要求 size / 9 等于 32，否则返回空数组
     */
    public static int[] getOtherStats(Debug.MemoryInfo memInfo, boolean check) {
        int[] stats;
        try {
            Field field = otherStatsField;
            stats = null;
            Object value;
            if (field != null) {
                // A null memInfo makes get throw for this instance field. That exception is caught
                // below and gives an empty result.
                value = field.get(memInfo);
            } else {
                value = null;
            }
            // A missing field or a value of any other type leaves stats null, and it is replaced
            // by an empty array just below.
            if (value instanceof int[]) {
                stats = (int[]) value;
            }
            if (stats == null) {
                stats = new int[0];
            }
            // Integer division means lengths 288 through 296 pass. For example, 288/9 and 296/9
            // are both 32, but 297/9 is 33 and gives an empty array.
            if (check && stats.length / 9 != 32) {
                return new int[0];
            }
        } catch (Throwable e) {
            stats = new int[0];
        }
        return stats;
    }
}
