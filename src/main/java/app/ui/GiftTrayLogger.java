/*
 * Logging gates for the gift tray; each method looks up the host app context and logs only when
 * its conditions hold. logIfOffline logs only in offline mode, and logThreadInfo in offline mode
 * also records the source and whether the caller is on the main thread. logUnlessDowngraded logs
 * in offline mode, and otherwise only when the tray is not overloaded and the tracking downgrade
 * switch does not fire.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class GiftTrayLogger {

    public static final int LOG_LEVEL = 0;

    public static void logIfOffline(final String tag, final String message) {
        IHostAppContext hostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
        if (hostAppContext != null && hostAppContext.isOffline()) {
            Logger26.info(tag, message);
        }
    }

    public static void logThreadInfo(final String source) {
        // 查询主线程和当前线程
        IHostAppContext hostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
        // A missing host context yields null rather than false, and AppThreadUtils.isTrue decides
        // how null is treated.
        Boolean isOffline = hostAppContext != null ? hostAppContext.isOffline() : null;

        if(AppThreadUtils.isTrue(isOffline)) {
            // Compares the main looper's thread with the current thread.
            boolean isMainThread = Looper.getMainLooper().getThread() == ViewUtils5.currentThread();

            Logger26.info("LiveGiftTrayQueueV2", "source=" + source + ", " +
                    "isMainThread = " + isMainThread + ", " +
                    "currentThread = " + ViewUtils5.currentThread().getName());
        }
    }

    /**
     * 离线模式或未降级时输出日志
     */
    public static void logUnlessDowngraded(String tag, String message) {
        // 离线模式直接记录
        IHostAppContext hostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
        if (hostAppContext != null && hostAppContext.isOffline()) {
            Logger26.info(tag, message);
            return;
        }

        // 检查是否降级
        if (!GiftTrayOverloadState.overloaded &&
                !GiftDowngradeManager.instance.checkDowngrade("live_gift_overload_downgrade_tracking_enable")) {
            Logger26.info(tag, message);
        }
    }
}
