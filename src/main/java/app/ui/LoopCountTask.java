/*
 * Puts off setting an AnimationLayer's loop count; the count is captured at construction and
 * passed on unchanged when the task runs.
 */
package app.ui;

/**
 * 循环次数设置任务
 */
public final class LoopCountTask implements Task16 {
    public final AnimationLayer layer;
    public final int count;

    public LoopCountTask(AnimationLayer layer, int count) {
        this.layer = layer;
        this.count = count;
    }

    @Override
    public final void run() {
        // 调用 AnimationLayer.setLoopCount 方法设置循环次数
        layer.setLoopCount(count);
    }
}
