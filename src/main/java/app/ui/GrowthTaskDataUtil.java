/*
 * Shared static state for growth tasks: per-second callbacks, the running timer, a server clock
 * offset and task lists. startTimer scans expirableTasks and, only when one still has time left,
 * schedules GrowthExpiryTimerTask every 1000 ms to run timerCallbacks. formatRemainingTime turns
 * an expiry timestamp into a days-and-hours label or an hh:mm:ss clock, shifted by the offset.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 任务数据工具类，用于计算剩余时间和启动定时刷新
 */
public final class GrowthTaskDataUtil {

    /**
     * 计时器回调，定时器每秒调用一次
     */
    public static final List<Function0<Unit>> timerCallbacks = new ArrayList<>();

    /**
     * 定时器实例
     */
    public static PthreadTimer taskTimer;

    /**
     * 时间偏移量（毫秒），绝对值小于3000时忽略
     */
    public static long serverTimeOffset = 0;

    public static final Map<Long, Integer> expiryCounts = new LinkedHashMap<>();

    public static final List<GrowthListItem> pendingTasks = new ArrayList<>();

    public static final List<GrowthListItem> expirableTasks = new ArrayList<>();


    public static String timeFormatPattern = "{num1}d {num2}h";

    public static void startTimer() {
        // 检查是否有任务需要倒计时
        boolean hasExpiringTask = false;
        for (GrowthListItem item : expirableTasks) {
            if (item instanceof GrowthTaskListItem) {
                // A row without task data counts as expiry 0, which lies in the past and so
                // formats as empty.
                String timeRemaining =
                        formatRemainingTime(((GrowthTaskListItem) item).item != null ? ((GrowthTaskListItem) item).item.taskExpireTime : 0);
                if (timeRemaining.length() > 0) {
                    hasExpiringTask = true;
                    break;
                }
            }
        }

        if (!hasExpiringTask) return; // 没有需要倒计时的任务，不需要启动计时器

        // 启动计时器，每秒更新一次
        PthreadTimer timer = new PthreadTimer("GrowthTaskDataUtil");
        // The first run is immediate, then one run every 1000 ms.
        timer.schedule(new GrowthExpiryTimerTask(), 0, 1000);
        taskTimer = timer;
    }

    /**
     * 格式化剩余时间字符串
     */
    public static String formatRemainingTime(long expireTime) {
        // Offsets under 3000 ms either way are ignored, so small clock drift does not shift the
        // countdown.
        long currentTimeMs =
                System.currentTimeMillis() + (Math.abs(serverTimeOffset) < 3000 ? 0 : serverTimeOffset);
        long expireTimeMs = expireTime;

        // 计算剩余秒数
        long remainingSecs = (expireTimeMs - currentTimeMs) / 1000;
        // Integer division truncates, so under one second left, or any past time, yields an empty
        // string.
        if (remainingSecs <= 0) return "";

        // 计算剩余的天、小时、分钟和秒
        long days = remainingSecs / (24 * 3600);
        long hours = (remainingSecs % (24 * 3600)) / 3600;
        long minutes = (remainingSecs % 3600) / 60;
        long seconds = remainingSecs % 60;

        // Example: 216000 s left gives 2 days and 12 hours, "2d 12h"; 40979 s gives "11:22:59".
        if (days > 0) {
            // 大于一天显示days + hours: e.g. 2d 12h
            String result = timeFormatPattern.replace("{num1}", String.valueOf(days))
                    .replace("{num2}", String.valueOf(hours));
            return result;
        } else {
            // 小于一天显示时:分:秒: e.g. 11:22:59
            return CommonUtils.formatString("%02d:%02d:%02d", new Object[]{hours, minutes, seconds});
        }
    }
}
