/*
 * Puts off a reset of the target AnimationLayer until the task runs.
 */
package app.ui;

/**
 * 状态控制任务 - 重置播放
 */
public final class ResetTask2 implements Task16 {
    public final AnimationLayer target;

    public ResetTask2(AnimationLayer target) {
        this.target = target;
    }

    @Override
    public void run() {
        // 重置状态
        target.reset();
    }
}
