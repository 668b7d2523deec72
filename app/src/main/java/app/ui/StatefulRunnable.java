package app.ui;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带状态管理的任务包装类。
 * 执行流程：compute() → onSuccess() → onComplete()；compute() 抛出异常时调用 onError()。
 *
 * 状态：WAITING → WORKING → SUCCEEDED / FAILED；WAITING → STARTED（之后 run() 不再执行任务）
 */
public abstract class StatefulRunnable<T> implements Runnable {

    // ==================== 状态管理 ====================

    private static final int WAITING = 0;
    private static final int WORKING = 1;
    private static final int STARTED = 2;
    private static final int SUCCEEDED = 3;
    private static final int FAILED = 4;

    /**
     * Each instance runs compute() at most once; only one path ever leaves WAITING.
     */
    public final AtomicInteger state = new AtomicInteger(WAITING);

    // ==================== 构造与启动 ====================

    public StatefulRunnable() {}

    /**
     * 仅在 WAITING 状态下切换到 STARTED 并回调 {@link #onStart()}，
     * 此后 {@link #run()} 不再执行任务。
     */
    public final void start() {
        if (state.compareAndSet(WAITING, STARTED)) {
            onStart();
        }
    }

    // ==================== 模板方法 ====================

    /**
     * 核心生命周期执行流程。
     */
    @Override
    public final void run() {
        TraceLogger.beginSection("StatefulRunnable@5ae.run");

        task:
        {
            try {
                // The CAS gives one winner: if start() already moved the state to STARTED, or
                // another run() got here first, this call does nothing.
                if (state.compareAndSet(WAITING, WORKING)) {
                    T result;

                    try {
                        result = this.compute();
                    } catch (Exception e) {
                        // Only Exception from compute() lands here. The state is FAILED before
                        // onError() runs, and onSuccess()/onComplete() are skipped.
                        state.set(FAILED);
                        onError(e);
                        break task;
                    }

                    // The state becomes SUCCEEDED before the callbacks run, so an exception from
                    // onSuccess() or onComplete() does not change it.
                    state.set(SUCCEEDED);

                    try {
                        onSuccess(result);
                    } finally {
                        onComplete(result);
                    }
                }
            } catch (Throwable error) {
                // 过滤器未放行的异常重新抛出，其余异常在此吞掉
                if (!ExceptionFilter.isRecoverable(error)) {
                    // Only errors the filter rejects reach the caller; recoverable ones end the
                    // run quietly.
                    throw error;
                }
            }
        }

        TraceLogger.endSection("StatefulRunnable@5ae.run");
    }

    // ==================== 抽象方法（子类实现） ====================

    /**
     * 执行核心任务。
     */
    public abstract T compute() throws IOException;

    /**
     * 在 onSuccess() 之后调用（即使 onSuccess() 抛出异常）。
     */
    public abstract void onComplete(T result);

    /**
     * 由 start() 在状态切换为 STARTED 后调用。
     */
    public abstract void onStart();

    /**
     * 任务成功回调。
     * 在 compute() 成功、状态切换为 SUCCEEDED 后调用。
     *
     * @param result compute() 的返回值
     */
    public abstract void onSuccess(T result);

    /**
     * 任务失败回调。
     * 在 compute() 抛出异常、状态切换为 FAILED 后调用。
     *
     * @param error 导致失败的异常
     */
    public abstract void onError(Exception error);
}
