/*
 * Holds a shared singleton and a key-value store opened under the name click_on_this_day, and
 * converts a millisecond timestamp into a (month, day) pair.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Calendar;

import kotlin.Pair;

public final class OnThisDayHelper {

    public static final OnThisDayHelper INSTANCE = new OnThisDayHelper();

    // 键值对存储库：click_on_this_day
    public static final Keva repo = Keva.getRepo("click_on_this_day");

    /**
     * The calendar uses the device's default time zone, so the same timestamp can map to different
     * days on different devices. For example, a time on 5 March local time gives Pair(3, 5).
     */
    public static Pair toMonthDay(long createTime) {
        Calendar calendar = Calendar.getInstance(); // 获取系统日历实例（用于时间计算）
        calendar.setTimeInMillis(createTime); // 设置日历的时间为目标时间戳
        Integer month = calendar.get(2) + 1; // 返回值1：月份（Calendar.MONTH 从 0 开始计数，+1 转为自然月份（1-12））
        Integer day = calendar.get(5); // 返回值2：天数（Calendar.DAY_OF_MONTH 对应日期中的天（1-31））
        return new Pair<>(month, day); // 将月份和天数封装为 Pair 类型返回
    }
}
