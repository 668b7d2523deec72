package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task that runs a callable on an executor and holds its result or its error once done.
 * submit and callInBackground run it on the background pool; UI_THREAD_EXECUTOR posts to the main
 * thread.
 */
public class TaskExecutor9<T> {
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Executor UI_THREAD_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };
    public static final Executor MAIN_EXECUTOR = UI_THREAD_EXECUTOR;

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T result;
    private volatile Exception error;

    public static <T> TaskExecutor9<T> call(Callable<T> callable, Executor executor, Object cancellationToken) {
        TaskExecutor9<T> task = new TaskExecutor9<>();
        executor.execute(() -> {
            try {
                task.result = callable.call();
            } catch (Exception e) {
                task.error = e;
            } finally {
                task.done.countDown();
            }
        });
        return task;
    }

    public static <T> TaskExecutor9<T> call(Callable<T> callable, Executor executor) {
        return call(callable, executor, null);
    }

    public static <T> TaskExecutor9<T> callInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> TaskExecutor9<T> submit(Callable<T> callable) {
        return callInBackground(callable);
    }

    public boolean isCompleted() {
        return done.getCount() == 0;
    }

    public boolean isFaulted() {
        return isCompleted() && error != null;
    }

    public T getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    public void waitForCompletion() throws InterruptedException {
        done.await();
    }
}
