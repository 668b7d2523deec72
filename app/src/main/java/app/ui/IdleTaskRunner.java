/*
 * Runs queued Runnables while the Android message queue is idle, within a time budget in
 * milliseconds. Each idle pass takes tasks from the head of the list in order. It stops once the
 * elapsed time exceeds the budget or the average time per task exceeds half of it. Returning true
 * keeps the handler registered, so leftover tasks run on a later idle pass.
 */
package app.ui;

import android.os.MessageQueue;

import java.util.LinkedList;

public final class IdleTaskRunner implements MessageQueue.IdleHandler {
    public final int budget;
    public final LinkedList<Runnable> tasks;

    public IdleTaskRunner(int budget, LinkedList<Runnable> tasks) {
        this.budget = budget;
        this.tasks = tasks;
    }

    @Override
    public final boolean queueIdle() {
        // 记录任务开始时间
        long startTime = System.currentTimeMillis();

        // 平均耗时上限为总预算的一半
        int maxValue = budget / 2;

        // 标记已执行任务的个数
        int count = 0;

        while (true) {
            // An empty list goes straight to the return, which gives false and so removes the
            // handler from the queue.
            if (!tasks.isEmpty()) {
                // 获取并移除链表头部
                Runnable runnable = tasks.poll();
                // 执行任务
                if (runnable != null) {
                    runnable.run();
                }

                // 获取当前时间
                long endTime = System.currentTimeMillis();
                // 记录当前经历的时间
                long costTime = endTime - startTime;

                // With a budget of 16, the cap is 8. Two tasks of 5 ms each give costTime 10 and
                // count 2, an average of 5, so the loop continues. A first task of 10 ms gives an
                // average of 10, so the loop stops even though budget remains.
                if (costTime <= budget) {
                    // 没有超出总预算，任务数加1
                    count += 1;
                    // 此时costTime / count 代表已执行任务的平均耗时
                    if (costTime / count <= maxValue) {
                        // 如果平均耗时不超过上限，任务继续
                        continue;
                    }
                }
            }

            // 仍有任务时返回 true，保留该 IdleHandler
            return !tasks.isEmpty();
        }
    }
}
