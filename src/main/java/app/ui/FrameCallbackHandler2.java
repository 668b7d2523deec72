/*
 * Runs per-frame work on the platform Choreographer for one of two targets, picked by variant.
 * Variant 0 serves a ChoreographerView. It clears that view's scheduled flag and asks for an
 * animation-time redraw while the view is still attached. Variant 1 drives a FrameScheduler2's
 * task queue. It stamps the frame time, runs each due task, compacts null slots and posts itself
 * again while tasks remain, so the loop stops once the queue is empty.
 */
package app.ui;

import android.os.SystemClock;
import android.view.Choreographer;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public class FrameCallbackHandler2 implements Choreographer.FrameCallback {

    public final int variant;
    public Object target;

    public FrameCallbackHandler2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public static final void doFrameChoreographerView(FrameCallbackHandler2 self, long frameTimeNanos) {
        ((ChoreographerView) self.target).frameState.frameScheduled = false;
        if (((ChoreographerView) self.target).getWindowToken() != null) {
            ((ChoreographerView) self.target).postInvalidateOnAnimation();
        }
    }

    public static final void doFrameScheduler(FrameCallbackHandler2 self, long frameTimeNanos) {
        FrameScheduler2 scheduler = ((FrameChoreographer) self.target).scheduler;
        scheduler.queue.frameTime = SystemClock.uptimeMillis();

        FrameQueue queue = scheduler.queue;

        long execMillis = queue.frameTime;
        // Both readings come from uptimeMillis. Tasks receive the stamped frame time, while
        // deadlines are compared against a second reading taken just after it.
        long timeBudget = SystemClock.uptimeMillis();

        // The size is read on every pass, so tasks appended by an onFrame call run in this same
        // frame. Null slots are skipped here and removed by the compaction below.
        for (int cursor = 0; cursor < queue.tasks.size(); cursor++) {
            FrameTask2 frameTask2 = ListProtector.get(queue.tasks, cursor);
            if (frameTask2 != null) {
                Long timeBudgetMillis = queue.deadlines.get(frameTask2);
                // 延迟时间未到的任务本帧跳过
                if (timeBudgetMillis != null) {
                    // A deadline equal to now still waits. With a deadline of 1000 and now at 1000
                    // the task is skipped. At 1016 its entry is removed and it runs, and from then
                    // on it runs every frame.
                    if (timeBudgetMillis >= timeBudget) {
                        continue;
                    }
                    queue.deadlines.remove(frameTask2);
                }
                frameTask2.onFrame(execMillis);
            }
        }

        // 处理压缩逻辑（属于循环结束后的后续操作）
        if (queue.needsCompaction) {
            int j = queue.tasks.size();

            // Walks from the end, so removing an index never shifts an entry that has not been
            // checked yet.
            while (true) {
                --j;
                if (j < 0) break;
                int i = j;
                if (ListProtector.get(queue.tasks, i) == null) {
                    ListProtector.remove(queue.tasks, i);
                }
            }
            queue.needsCompaction = false;
        }

        if (scheduler.queue.tasks.size() > 0) {
            FrameQueue queue1 = scheduler.queue;
            if (queue1.choreographer == null) {
                queue1.choreographer = new FrameChoreographer(queue1.frameCallbackHandler);
            }
            FrameChoreographer frameChoreographer = queue1.choreographer;
            frameChoreographer.platformChoreographer.postFrameCallback(frameChoreographer.frameCallback);
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (variant) {
            case 0: doFrameChoreographerView(this, frameTimeNanos); return;
            case 1: doFrameScheduler(this, frameTimeNanos); return;
        }
    }
}
