package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main thread, through its looper. */
public final class MainScheduler2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = MAIN::post;

    private MainScheduler2() {
    }

    public static Executor mainThread() {
        return EXECUTOR;
    }

    public static Executor get() {
        return EXECUTOR;
    }

    public static Executor main() {
        return EXECUTOR;
    }

    public static Executor scheduler() {
        return EXECUTOR;
    }

    public static Executor getScheduler() {
        return EXECUTOR;
    }

    public static Executor mainScheduler() {
        return EXECUTOR;
    }
}
