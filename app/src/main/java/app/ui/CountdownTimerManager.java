/*
 * Keeps three maps keyed by linkMicId: general timers, timers that remove a mask from the UI, and
 * the start times of those mask timers. Both removal methods dispose the stored Disposable before
 * dropping its map entry, so a cancelled timer is stopped, not just forgotten.
 */
package app.ui;

import java.util.HashMap;

/**
 * 以 linkMicId 为 key 管理倒计时相关的计时器。
 */
public final class CountdownTimerManager {

    private static final String TAG = "TimerManager";

    /** 计时器（linkMicId → 计时器） */
    public final HashMap<String, Disposable> timers = new HashMap<>();

    /** 移除遮罩的 UI 计时器（linkMicId → 计时器） */
    public final HashMap<String, Disposable> removeMaskUiTimers = new HashMap<>();

    /** 移除遮罩 UI 计时器的启动时间（linkMicId → 时间） */
    public final HashMap<String, Long> removeMaskStartTimes = new HashMap<>();

    /** 移除指定 linkMicId 的计时器 */
    public final void removeTimer(String linkMicId) {
        Disposable timer = timers.get(linkMicId);
        if (timer != null) {
            timer.dispose();
            // The entry is removed only after dispose, and only when a timer was stored; an
            // unknown linkMicId is a silent no-op.
            timers.remove(linkMicId);
            Logger26.info(TAG, "has remove timer, linkMicId = " + linkMicId);
        }
    }

    /** 取消指定 linkMicId 的移除遮罩 UI 计时器，并清除其启动时间 */
    public final void cancelRemoveMaskUiTimer(String linkMicId) {
        Disposable timer = removeMaskUiTimers.get(linkMicId);
        if (timer != null) {
            timer.dispose();
            removeMaskUiTimers.remove(linkMicId);
            Logger26.info(TAG, "cancelRemoveMaskUiTimer, linkMicId = " + linkMicId);
        }
        // The start time is dropped even when no timer was stored, so a stale start time cannot
        // outlive its timer.
        removeMaskStartTimes.remove(linkMicId);
    }

}
