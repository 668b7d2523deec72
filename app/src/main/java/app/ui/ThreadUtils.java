package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * The app's thread helpers: the main thread's handler, posting (now, later, under a token) to it or
 * to a given handler, running on the main thread, and running in the background.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    /** A new executor of one background thread. */
    public static ExecutorService createExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void postBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runAsync(Function0<?> task) {
        BACKGROUND.execute(task::invoke);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Posts to the handler, or to the main thread when it is null. */
    public static void post(Handler handler, Runnable task) {
        (handler != null ? handler : MAIN).post(task);
    }

    public static boolean postRunnable(Handler handler, Runnable task) {
        return (handler != null ? handler : MAIN).post(task);
    }

    /** Posts to the handler; a handler that is gone (null) drops the task. */
    public static void postSafely(Handler handler, Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void postDelayed(long delayMillis, Handler handler, Runnable task) {
        (handler != null ? handler : MAIN).postDelayed(task, delayMillis);
    }

    public static void postDelayed(long delayMillis, Executor executor, Runnable task) {
        MAIN.postDelayed(() -> executor.execute(task), delayMillis);
    }

    /** Posts to the main thread under a token (the main handler's callbacks of that token). */
    public static void postDelayed(long delayMillis, Object token, Runnable task) {
        MAIN.postAtTime(task, token, SystemClock.uptimeMillis() + delayMillis);
    }

    /** Runs the task on the main thread after the delay, if an activity is still in front then. */
    public static void postInForegroundIfActivityValid(long delayMillis, Runnable task) {
        MAIN.postDelayed(() -> {
            Activity activity = ActivityStack.getValidTopActivity();
            if (activity != null) {
                task.run();
            }
        }, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    public static void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMainThread(Function0<?> task) {
        runOnMainThread((Runnable) task::invoke);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    /** Runs the task on the handler's thread and waits until it has run. */
    public static void runAndWait(Handler handler, Runnable task) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            task.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        boolean posted = handler.post(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        if (!posted) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void reportError(Throwable error) {
        Log.e("ThreadUtils", "error on " + currentThreadName(), error);
    }
}
