package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main thread, in order, through its Looper. */
public final class MainScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor INSTANCE = MAIN::post;

    private MainScheduler() {
    }

    public static Executor get() {
        return INSTANCE;
    }

    public static Executor mainThread() {
        return INSTANCE;
    }

    public static Executor scheduler() {
        return INSTANCE;
    }

    public static Executor getScheduler() {
        return INSTANCE;
    }

    public static Executor main() {
        return INSTANCE;
    }

    public static Executor instance() {
        return INSTANCE;
    }

    public static Executor getInstance() {
        return INSTANCE;
    }
}
